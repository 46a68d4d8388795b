/*
 * Drives the app's 社团 tab under Robolectric against a fresh in-memory server for each test. It
 * clicks real views and checks both what the screen shows and what lands in the server's tables.
 * Static helpers launch MainActivity, switch to the tab, pick a ViewPager2 page and find rows in a
 * feed's DynamicListAdapter by dynamic id. Instance helpers read the server field that freshStore
 * sets. Every click is followed by AppHost.run so that posted work and server replies finish
 * before asserting. Expected feed order is derived from the store by newestFirst rather than
 * written out, and tests needing a user call AppHost.login before opening the tab.
 */
package app.league;

import static app.start.AppHost.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.entity.DynamicListBean;
import com.alsarex.brand.garromex.find.mood.MoodTopicActivity;
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity;
import com.alsarex.brand.garromex.league.ClubActivity;
import com.alsarex.brand.garromex.league.ClubHomeActivity;
import com.alsarex.brand.garromex.league.DynamicDetailActivity;
import com.alsarex.brand.garromex.league.PersonalHomeActivity;
import com.alsarex.brand.garromex.league.PicPreviewActivity;
import com.alsarex.brand.garromex.league.TopicHomeActivity;
import com.alsarex.brand.garromex.league.VideoPlayerActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.mine.MineActionActivity;
import com.alsarex.brand.garromex.setting.BlackListActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.club.listener.DynamicListAdapter;
import app.club.ui.LeagueFragment;
import app.club.ui.RecommendFragment;
import app.club.ui.SquareFragment;
import app.ui.binding.FragmentSquareBinding;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;
import util.ToastUtils;

/** The 社团 tab against the stub server: its sub-tabs, the square, the feeds and a row's actions. */
@RunWith(RobolectricTestRunner.class)
public class LeagueFeedTest {
    /**
     * Reassigned before every test by freshStore, so rows one test adds never reach another; tests
     * and helpers read and edit its tables directly.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        // The server is replaced before anything launches, so the first screen already loads from
        // a clean store.
        server = AppHost.freshServer();
        // Stores the accept_privacy flag as true before any screen starts, so every test begins
        // past that choice.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        // Clears Robolectric's toast record so toast() only ever reports a toast raised by the
        // current test.
        ShadowToast.reset();
    }

    // ---- helpers ----

    static FragmentActivity openLeague() throws Exception {
        // Launches MainActivity through AppHost, clicks the bottom navigation item for the tab,
        // then runs 500 ms so the tab's fragment and its first page have loaded before callers
        // look at them.
        FragmentActivity main = (FragmentActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(500);
        return main;
    }

    static LeagueFragment league(FragmentActivity main) {
        // Scans the activity's fragment manager for the LeagueFragment; failing with
        // AssertionError instead of returning null reports a missing tab at the lookup rather than
        // as a later NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeagueFragment) {
                return (LeagueFragment) fragment;
            }
        }
        throw new AssertionError("no 社团 tab");
    }

    /**
     * Page indexes as the tests use them: 0 is the square, 1 the recommended feed, 2 the follow
     * feed.
     */
    static View page(FragmentActivity main, int index) throws Exception {
        LeagueFragment league = league(main);
        ((ViewPager2) league.getView().findViewById(R.id.viewpager2)).setCurrentItem(index, false);
        // setCurrentItem with smooth scrolling off jumps straight to the page, and the 300 ms run
        // lets that page create its view before getPages().get(index).getView() returns it.
        AppHost.run(300);
        return league.getPages().get(index).getView();
    }

    static RecyclerView feed(FragmentActivity main, int index) throws Exception {
        // The feed's list sits directly inside a SmartRefreshLayout, which is why tests cast
        // list.getParent() to that type to refresh or load more.
        return page(main, index).findViewById(R.id.recyclerView);
    }

    /** The row of the dynamic, scrolled into view. */
    static View row(RecyclerView list, String dynamicId) throws Exception {
        // The adapter mixes DynamicListBean items with other kinds, such as the today-topic
        // header, so only beans are matched by id. Scrolling to the position and running 100 ms
        // lays it out so findViewHolderForAdapterPosition finds a holder. Returns null when no
        // item carries the id.
        List<?> items = ((DynamicListAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DynamicListBean && dynamicId.equals(((DynamicListBean) items.get(i)).dynamic_id)) {
                list.scrollToPosition(i);
                AppHost.run(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Collects ids in adapter order and skips header items, so the result compares directly
     * against newestFirst.
     */
    static List<String> dynamicIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((DynamicListAdapter) list.getAdapter()).items) {
            if (item instanceof DynamicListBean) {
                ids.add(((DynamicListBean) item).dynamic_id);
            }
        }
        return ids;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Prefers the latest toast Robolectric recorded; when none was shown that way, falls back
        // to the text of ToastUtils.toastText, and returns null when neither exists.
        return text != null ? text : ToastUtils.toastText == null ? null : ToastUtils.toastText.getText().toString();
    }

    JsonObject dynamic(String id) {
        // The dynamics row whose dynamic_id equals id, as server.find returns it; used to read
        // counters the app wrote back.
        return server.find("dynamics", "dynamic_id", id);
    }

    /**
     * True when some row of the table has field equal to value and field2 equal to value2. Rows
     * without field are skipped. Tests use it to confirm that a like, collect, report, block or
     * join reached the server, or that an undo removed it.
     */
    boolean stored(String table, String field, String value, String field2, String value2) {
        for (JsonElement row : server.table(table)) {
            JsonObject held = row.getAsJsonObject();
            if (held.has(field) && held.get(field).getAsString().equals(value) && held.get(field2).getAsString().equals(value2)) {
                return true;
            }
        }
        return false;
    }

    /** The store's dynamics by the given authors (all when none given), newest first as the feeds list them. */
    List<String> newestFirst(String... authors) {
        // Ids are compared as longs, descending. For example, 1810, 182, 181 and 180 sort
        // numerically as 1810, 182, 181, 180, while a descending string sort would put 182 ahead
        // of 1810, which would not match the feed once the refresh test adds ids in the 1800s.
        List<String> ids = new ArrayList<>();
        for (JsonElement row : server.table("dynamics")) {
            JsonObject dynamic = row.getAsJsonObject();
            // An empty authors array keeps every row; otherwise only rows whose userid is among
            // the authors are kept.
            if (authors.length == 0 || List.of(authors).contains(dynamic.get("userid").getAsString())) {
                ids.add(dynamic.get("dynamic_id").getAsString());
            }
        }
        ids.sort((a, b) -> Long.compare(Long.parseLong(b), Long.parseLong(a)));
        return ids;
    }

    static Dialog openMore(View row) throws Exception {
        // Returns the dialog Robolectric recorded most recently, which is the more sheet this
        // click opened.
        row.findViewById(R.id.iv_more).performClick();
        AppHost.run(100);
        return ShadowDialog.getLatestDialog();
    }

    // ---- sub-tabs and square ----

    @Test
    public void followTabSendsGuestToLoginAndStaysOnRecommend() throws Exception {
        FragmentActivity main = openLeague();
        LeagueFragment league = league(main);
        ViewPager2 pager = league.getView().findViewById(R.id.viewpager2);
        // The tab opens on page 1, the recommended feed, not on the first page.
        assertEquals(1, pager.getCurrentItem());
        com.google.android.material.tabs.TabLayout tabs = league.getView().findViewById(R.id.tabLayout);
        // Tab 2 is the follow feed. For a guest the click must start LoginActivity and leave the
        // pager on page 1, so the login check comes before any page switch.
        tabs.getTabAt(2).view.performClick();
        AppHost.run(100);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertEquals(1, pager.getCurrentItem());
        // Tab 0, the square, switches without login.
        tabs.getTabAt(0).view.performClick();
        AppHost.run(300);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void squareListsClubsAndTopicsWhichOpenTheirScreens() throws Exception {
        // the mood topic and the brand story are topics the app opens on their own screens
        server.table("topics").add(com.google.gson.JsonParser.parseString("{\"id\":\"13\",\"wordtopic_name\":\"心情\",\"recommend\":\"0\"}"));
        // Both topics are appended after the seeded ones, and the test later relies on them being
        // the last two topic items in this order: the mood topic at last minus one, then the brand
        // story.
        server.table("topics").add(com.google.gson.JsonParser.parseString("{\"id\":\"10\",\"wordtopic_name\":\"品牌故事\",\"recommend\":\"0\"}"));
        FragmentActivity main = openLeague();
        View square = page(main, 0);
        RecyclerView clubs = square.findViewById(R.id.rv_club);
        // The club list shows every row of the clubs table, and the indicator container must hold
        // exactly one child for the seeded clubs.
        assertEquals(server.table("clubs").size(), clubs.getAdapter().getItemCount());
        View first = clubs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("摄影社", text(first, R.id.tv_club_name));
        assertEquals("加入", text(first, R.id.tv_join));
        assertEquals(1, ((android.view.ViewGroup) square.findViewById(R.id.ll_indicator)).getChildCount());

        RecyclerView topics = square.findViewById(R.id.rv_topic);
        View topic = topics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晒晒你的校园", text(topic, R.id.tv_topic_name));
        topic.performClick();
        // AppHost.next returns the intent the click started; the first topic item carries topic id
        // 180.
        Intent next = AppHost.next(main);
        assertEquals(TopicHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("180", next.getStringExtra("wordtopicid"));

        // Scrolling to the end lets the last two topic items be laid out so their holders exist to
        // click.
        int last = topics.getAdapter().getItemCount() - 1;
        topics.scrollToPosition(last);
        AppHost.run(100);
        topics.findViewHolderForAdapterPosition(last - 1).itemView.performClick();
        assertEquals(MoodTopicActivity.class.getName(), nextScreen(main));
        topics.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertEquals(SdpBrandStoryActivity.class.getName(), nextScreen(main));

        ((FragmentSquareBinding) ((SquareFragment) league(main).getPages().get(0)).getViewBinding()).tvClubName.performClick();
        assertEquals(ClubActivity.class.getName(), nextScreen(main));
    }

    // ---- recommended feed ----

    @Test
    public void recommendFeedShowsTodayTopicAndNewestDynamicsAndPages() throws Exception {
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        // Position 0 of the recommended feed is the today-topic header, not a dynamic, which is
        // why dynamicIds skips non-bean items.
        View topic = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晒晒你的校园", text(topic, R.id.tv_topic_title));
        // With only the seeded dynamics, the whole store fits on the first page in newest-first
        // order.
        assertEquals(newestFirst(), dynamicIds(list));
        assertEquals("篮球社", text(row(list, "181"), R.id.tv_club));
        assertEquals("图书馆门口的银杏黄了", text(row(list, "180"), R.id.tv_content));

        // others post eleven more: refresh shows the newest ten, load more the rest
        JsonArray dynamics = server.table("dynamics");
        for (int i = 0; i < 11; i++) {
            // Each copy clones the third stored dynamic and changes only id and content, so the
            // author and other fields match a real row. Ids 1800 to 1810 exceed the seeded ones,
            // so these become the newest eleven.
            JsonObject posted = dynamics.get(2).getAsJsonObject().deepCopy();
            posted.addProperty("dynamic_id", String.valueOf(1800 + i));
            posted.addProperty("content", "新动态" + i);
            dynamics.add(posted);
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // A refresh reloads page one, which holds ten dynamics; the 1500 ms run lets the refresh
        // animation and the request finish.
        refresh.autoRefresh();
        AppHost.run(1500);
        assertEquals(newestFirst().subList(0, 10), dynamicIds(list));
        // Load more appends the next page. min(20, size) expects two full pages when the store
        // holds more than twenty, and otherwise every stored dynamic.
        refresh.autoLoadMore();
        AppHost.run(1500);
        assertEquals(newestFirst().subList(0, Math.min(20, dynamics.size())), dynamicIds(list));
    }

    @Test
    public void todayTopicOpensTopicAndJoinPostsWithIt() throws Exception {
        // Logs in first, then checks both the header's click and its join button.
        AppHost.login("13800000180");
        FragmentActivity main = openLeague();
        View topic = feed(main, 1).findViewHolderForAdapterPosition(0).itemView;
        topic.performClick();
        Intent next = AppHost.next(main);
        assertEquals(TopicHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("180", next.getStringExtra("wordtopicid"));
        topic.findViewById(R.id.iv_join).performClick();
        next = AppHost.next(main);
        assertEquals(PostDynamicActivity.class.getName(), next.getComponent().getClassName());
        // Joining passes the topic id and name to PostDynamicActivity so the new post is tied to
        // today's topic.
        assertEquals("180", next.getStringExtra("key_topic_id"));
        assertEquals("晒晒你的校园", next.getStringExtra("key_topic_name"));
    }

    // ---- follow feed ----

    @Test
    public void followFeedIsEmptyUntilTheUserFollowsThenShowsClubsAndFollowedDynamics() throws Exception {
        // login returns the user row, whose userid is used below to write follow and membership
        // rows straight into the server.
        JsonObject me = AppHost.login("13800000181");
        FragmentActivity main = openLeague();
        View follow = page(main, 2);
        // The extra run lets the follow page's request finish before the empty-state notice is
        // read.
        AppHost.run(500);
        assertEquals("还没有关注的人呢", text(follow, R.id.noticeText));

        // Following user 102 and refreshing must show a recommended-clubs header at position 0,
        // followed by only that user's dynamics, newest first.
        JsonObject follows = new JsonObject();
        follows.addProperty("userid", me.get("userid").getAsString());
        follows.addProperty("to_userid", "102");
        server.table("follows").add(follows);
        RecyclerView list = follow.findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        AppHost.run(1500);
        assertEquals("推荐社团", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals(newestFirst("102"), dynamicIds(list));

        // A membership in club 180 turns the header into the user's own clubs, holding one club,
        // and adds a section title row at position 1.
        JsonObject member = new JsonObject();
        member.addProperty("societiesid", "180");
        member.addProperty("userid", me.get("userid").getAsString());
        server.table("club_members").add(member);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        AppHost.run(1500);
        View clubs = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我的社团", text(clubs, R.id.tv_title));
        assertEquals(1, ((RecyclerView) clubs.findViewById(R.id.rv_club)).getAdapter().getItemCount());
        assertEquals("我的关注", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_section_title));
    }

    // ---- rows ----

    @Test
    public void rowsOpenDetailPicturesVideoAuthorTopicAndClub() throws Exception {
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        // Dynamic 180 is a picture post and opens detail with dynamicType 0; the video row 181
        // gives 1 and row 182 gives 2, as asserted further down.
        View pictures = row(list, "180");
        pictures.performClick();
        Intent next = AppHost.next(main);
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("180", next.getStringExtra("dynamicid"));
        assertEquals(0, next.getIntExtra("dynamicType", -1));

        // Clicking the second picture opens the preview at position 1 and passes both pictures in
        // the list.
        pictures.findViewById(R.id.iv_dynamic_2).performClick();
        next = AppHost.next(main);
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_position", -1));
        assertEquals(2, next.getStringArrayListExtra("key_pic_list").size());

        // The name, topic and club labels of the same row open the author's home for user 101,
        // topic 180 and the club home.
        pictures.findViewById(R.id.tv_name).performClick();
        next = AppHost.next(main);
        assertEquals(PersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("showuserid"));
        pictures.findViewById(R.id.tv_topic).performClick();
        next = AppHost.next(main);
        assertEquals(TopicHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("180", next.getStringExtra("wordtopicid"));
        pictures.findViewById(R.id.tv_club).performClick();
        next = AppHost.next(main);
        assertEquals(ClubHomeActivity.class.getName(), next.getComponent().getClassName());

        View video = row(list, "181");
        video.findViewById(R.id.iv_video_view).performClick();
        next = AppHost.next(main);
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://video.example/181.mp4", next.getStringExtra("key_url"));
        // Clicking the video row outside the player opens detail rather than the player.
        video.performClick();
        assertEquals(1, AppHost.next(main).getIntExtra("dynamicType", -1));

        row(list, "182").performClick();
        assertEquals(2, AppHost.next(main).getIntExtra("dynamicType", -1));
    }

    @Test
    public void likeAndUnlikeFromTheFeedToggleCountAndStore() throws Exception {
        JsonObject me = AppHost.login("13800000182");
        String userId = me.get("userid").getAsString();
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        TextView like = row(list, "180").findViewById(R.id.tv_like);
        // The seeded count is 1. Each click toggles the like, updates the count on screen and adds
        // or removes the likes row.
        assertEquals("1", like.getText().toString());
        like.performClick();
        AppHost.run(500);
        assertEquals("2", like.getText().toString());
        assertEquals("点赞成功", toast());
        assertTrue(stored("likes", "userid", userId, "dynamicid", "180"));
        like.performClick();
        AppHost.run(500);
        assertEquals("1", like.getText().toString());
        assertFalse(stored("likes", "userid", userId, "dynamicid", "180"));
    }

    @Test
    public void likeSendsGuestToLogin() throws Exception {
        FragmentActivity main = openLeague();
        row(feed(main, 1), "180").findViewById(R.id.tv_like).performClick();
        AppHost.run(300);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        // The likes table holds exactly one row before the click; the guest's click must leave it
        // at that single row.
        assertEquals(0, server.table("likes").size() - 1);
    }

    @Test
    public void shareAsPosterCountsAndCopyLinkFillsClipboard() throws Exception {
        AppHost.login("13800000183");
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        View video = row(list, "181");
        // The share sheet's subtitle option shares as a poster. The share count must then read 3
        // both on the row and in the stored dynamic, so the count is kept on the server.
        video.findViewById(R.id.tv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.subtitle_text).performClick();
        AppHost.run(800);
        assertEquals("3", text(video, R.id.tv_share));
        assertEquals(3, dynamic("181").get("share_count_num").getAsInt());

        video.findViewById(R.id.tv_share).performClick();
        // The title option copies the link: the clipboard must hold text containing the landing
        // host, and a confirmation toast follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.title_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("landing.example"));
        assertEquals("已复制到剪贴板", toast());
    }

    @Test
    public void collectAndUncollectShowInMyCollectionTab() throws Exception {
        JsonObject me = AppHost.login("13800000184");
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        Dialog more = openMore(row(list, "181"));
        // The sheet's collect label is read through the window's decor view because the dialog's
        // content lives in its own window.
        assertEquals("收藏", text(more.getWindow().getDecorView(), R.id.tv_collection));
        more.findViewById(R.id.tv_collection).performClick();
        AppHost.run(500);
        assertEquals("收藏成功", toast());
        assertTrue(stored("collects", "userid", me.get("userid").getAsString(), "dynamicid", "181"));

        // The collection list is the RecommendFragment whose page type is 6 inside
        // MineActionActivity. The loop keeps the last match, and the list must then hold only
        // dynamic 181.
        FragmentActivity mine = (FragmentActivity) AppHost.launch(new Intent(main, MineActionActivity.class));
        AppHost.run(500);
        RecommendFragment collection = null;
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragment && ((RecommendFragment) fragment).getPageType() == 6) {
                collection = (RecommendFragment) fragment;
            }
        }
        assertEquals(List.of("181"), dynamicIds(collection.getView().findViewById(R.id.recyclerView)));

        // Reopening the sheet must show the cancel label, so the collected state carries over to
        // the row's menu.
        more = openMore(row(list, "181"));
        assertEquals("取消收藏", text(more.getWindow().getDecorView(), R.id.tv_collection));
        more.findViewById(R.id.tv_collection).performClick();
        AppHost.run(500);
        assertEquals("取消收藏成功", toast());
        assertFalse(stored("collects", "userid", me.get("userid").getAsString(), "dynamicid", "181"));
    }

    @Test
    public void reportWithAReasonRemovesTheRow() throws Exception {
        JsonObject me = AppHost.login("13800000185");
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        // The expected list is taken from the store before reporting. The report only removes the
        // row from the feed, so the store still holds 181 and it must be dropped by hand.
        List<String> others = newestFirst();
        others.remove("181");
        openMore(row(list, "181")).findViewById(R.id.tv_report).performClick();
        AppHost.run(500);
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        assertEquals(3, reasons.getAdapter().getItemCount());
        // Measuring and laying out the reasons list by hand gives it a size, so position 0 has a
        // view holder to click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 720, 600);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.run(500);
        assertEquals("举报成功，客服正在审核", toast());
        assertEquals(others, dynamicIds(list));
        assertTrue(stored("reports", "userid", me.get("userid").getAsString(), "dynamicid", "181"));
    }

    @Test
    public void blockTheAuthorRemovesAllTheirRows() throws Exception {
        JsonObject me = AppHost.login("13800000186");
        FragmentActivity main = openLeague();
        RecyclerView list = feed(main, 1);
        // Blocking goes through the more sheet and then a confirm dialog before anything is sent.
        openMore(row(list, "180")).findViewById(R.id.tv_block).performClick();
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(500);
        assertEquals("屏蔽成功", toast());
        // Blocking removes every row by the author, not just the clicked one, so the expectation
        // drops all of author 101's dynamics.
        List<String> others = newestFirst();
        others.removeAll(newestFirst("101"));
        assertEquals(others, dynamicIds(list));
        assertTrue(stored("blocks", "userid", me.get("userid").getAsString(), "shielduserid", "101"));

        // The black list screen must then list exactly one blocked user.
        Activity blackList = AppHost.launch(new Intent(main, BlackListActivity.class));
        AppHost.run(300);
        RecyclerView blocked = blackList.findViewById(R.id.recycler);
        assertEquals(1, blocked.getChildCount());
        assertEquals("小满", text(blocked.getChildAt(0), R.id.tv_user_name));
    }

    @Test
    public void loggingInReloadsTheSquareOnce() throws Exception {
        // Calls LoginFlowTest.freshEventBus before any screen opens, because this test depends on
        // what the square does when login happens after it has loaded.
        app.login.LoginFlowTest.freshEventBus();
        FragmentActivity main = openLeague();
        // A club added after the square has loaded only appears if logging in reloads it. A single
        // indicator child checks that the reload replaced the earlier content and did not add to
        // it.
        JsonObject club = server.table("clubs").get(0).getAsJsonObject().deepCopy();
        club.addProperty("id", "999");
        server.table("clubs").add(club);
        AppHost.login("13800000187");
        View square = page(main, 0);
        assertEquals(server.table("clubs").size(), ((RecyclerView) square.findViewById(R.id.rv_club)).getAdapter().getItemCount());
        assertEquals(1, ((android.view.ViewGroup) square.findViewById(R.id.ll_indicator)).getChildCount());
    }

    @Test
    public void joinAClubFromTheSquare() throws Exception {
        // Joining the first club, id 180, must show a success toast, change the button label and
        // store a membership row for the user.
        JsonObject me = AppHost.login("13800000187");
        FragmentActivity main = openLeague();
        RecyclerView clubs = page(main, 0).findViewById(R.id.rv_club);
        TextView join = clubs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_join);
        join.performClick();
        AppHost.run(500);
        assertEquals("加入成功", toast());
        assertEquals("已加入", join.getText().toString());
        assertTrue(stored("club_members", "userid", me.get("userid").getAsString(), "societiesid", "180"));
    }
}

/*
 * Robolectric tests for the dynamic detail screen, always reached by clicking a row in the
 * league's recommended feed (feed index 1) through helpers shared with LeagueFeedTest. Each test
 * gets a fresh stub server, then checks both the rendered views and the stub tables (comments,
 * likes, dynamics, collects, blocks) after sending, liking, sharing, deleting, reporting or
 * blocking. The main field holds the league activity from the last openDetail call, so delete and
 * report tests can recheck the feed afterward. Several helpers measure and lay out RecyclerViews
 * by hand so that view holders exist to click, and popup menus are found by reflecting into the
 * window manager.
 */
package app.league;

import static app.league.LeagueFeedTest.dynamicIds;
import static app.league.LeagueFeedTest.feed;
import static app.league.LeagueFeedTest.openLeague;
import static app.league.LeagueFeedTest.row;
import static app.league.LeagueFeedTest.text;
import static app.league.LeagueFeedTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import com.alsarex.brand.garromex.league.PicPreviewActivity;
import org.robolectric.Shadows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.league.DynamicDetailActivity;
import com.alsarex.brand.garromex.league.VideoPlayerActivity;
import com.alsarex.brand.garromex.league.comment.DynamicCommentChildActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import app.MainApplication;
import app.comment.child.DynamicCommentFragment;
import app.league.comment.child.CommentAdapter;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** A dynamic's detail against the stub server: its layout, comments, replies, actions and media. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {
    private StubServer server;
    /**
     * League activity from the latest openDetail or openLeague call; reassigned by each call, so
     * after a second openDetail it refers to the newer activity.
     */
    private FragmentActivity main;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        // Clears recorded toasts so toast() only sees this test's messages.
        ShadowToast.reset();
    }

    /** Opens the dynamic's detail from its row in the recommended feed. */
    private DynamicDetailActivity openDetail(String dynamicId) throws Exception {
        main = openLeague();
        row(feed(main, 1), dynamicId).performClick();
        DynamicDetailActivity detail = (DynamicDetailActivity) AppHost.launch(AppHost.next(main));
        AppHost.run(500);
        return detail;
    }

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * This local text(Activity, int) shadows the statically imported LeagueFeedTest.text, which is
     * why the like-count check below names LeagueFeedTest.text explicitly.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DynamicCommentFragment comments(DynamicDetailActivity detail) {
        return detail.commentFragment;
    }

    /**
     * Measures at exactly 720 px wide and at most 4000 tall, then lays out at least 1000 px tall,
     * so rows in that range get bound view holders; it runs on every lookup so rows added since
     * the last call are bound too.
     */
    private static RecyclerView commentList(DynamicDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1000));
        return list;
    }

    /**
     * Finds the adapter index whose commentid matches and returns that row's view, or null when no
     * item has the id.
     */
    private static View commentRow(DynamicDetailActivity detail, String commentId) {
        RecyclerView list = commentList(detail);
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (commentId.equals(adapter.items.get(i).commentid)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Sets the input text, taps send, then runs 500 ms so the request and the UI update finish.
     */
    private static void send(Activity activity, int input, int button, String content) throws Exception {
        ((EditText) activity.findViewById(input)).setText(content);
        activity.findViewById(button).performClick();
        AppHost.run(500);
    }

    /**
     * Linear scan of the stub comments table; returns the first row whose field equals value, or
     * null.
     */
    private JsonObject comment(String field, String value) {
        for (JsonElement row : server.table("comments")) {
            if (value.equals(row.getAsJsonObject().get(field).getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean liked(String userId, String commentId) {
        for (JsonElement row : server.table("likes")) {
            JsonObject like = row.getAsJsonObject();
            if (like.get("userid").getAsString().equals(userId) && like.get("commentid").getAsString().equals(commentId)) {
                return true;
            }
        }
        return false;
    }

    /** The views of the popup window shown last (a PopupMenu's list). */
    private static View topWindow() {
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        String[] names = ReflectionHelpers.callInstanceMethod(global, "getViewRootNames");
        return ReflectionHelpers.callInstanceMethod(global, "getRootView",
                ReflectionHelpers.ClassParameter.from(String.class, names[names.length - 1]));
    }

    /**
     * Depth-first search returning the first ListView found, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the detail ----

    @Test
    public void detailShowsPicturesAuthorCountsAndTags() throws Exception {
        DynamicDetailActivity detail = openDetail("180");
        // The view ids in this layout are checked only for the values they hold: like_text carries
        // the author, info_text the time, reply_text the school and time_text the body.
        assertEquals("小满", text(detail, R.id.like_text));
        assertEquals("2026-12-01 10:00", text(detail, R.id.info_text));
        assertEquals("示例大学", text(detail, R.id.reply_text));
        assertEquals("图书馆门口的银杏黄了", text(detail, R.id.time_text));
        ViewGroup pictures = (ViewGroup) view(detail, R.id.action_row);
        assertEquals(2, pictures.getChildCount());
        // A positive height shows both pictures were laid out with a size, not merely added.
        assertTrue(pictures.getChildAt(0).getHeight() > 0 && pictures.getChildAt(1).getHeight() > 0);
        assertEquals("1", text(detail, R.id.tv_like));
        assertEquals("分享", text(detail, R.id.tv_share));
        assertEquals("3", text(detail, R.id.tv_comment));
        assertEquals("晒晒你的校园", text(detail, R.id.send_button));
        assertEquals("摄影社", text(detail, R.id.action_button));
    }

    @Test
    public void videoDetailPlaysTheVideoAndCardDetailShowsItsText() throws Exception {
        DynamicDetailActivity detail = openDetail("181");
        // Dynamic 181 is a video, 182 below a text card; each layout makes a different container
        // visible.
        assertEquals(View.VISIBLE, view(detail, R.id.body_layout).getVisibility());
        view(detail, R.id.more_icon).performClick();
        Intent play = AppHost.next(detail);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Activity player = AppHost.launch(play);
        StandardGSYVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals("https://video.example/181.mp4", video.getUrl());
        // The player starts playing as soon as its activity is launched, without a tap.
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, video.getCurrentState());

        detail = openDetail("182");
        assertEquals(View.VISIBLE, view(detail, R.id.bottom_bar).getVisibility());
        assertEquals("今天也要加油", text(detail, R.id.title_text));
    }

    // ---- comments ----

    @Test
    public void commentAppearsAtTopAndReplyUnderItsParent() throws Exception {
        JsonObject me = AppHost.login("13800000187");
        DynamicDetailActivity detail = openDetail("180");
        // Two spaces are rejected with the empty-content toast, so whitespace-only content counts
        // as empty.
        send(detail, R.id.et_comment, R.id.tv_send, "  ");
        assertEquals("评论内容不能为空哦...", toast());

        send(detail, R.id.et_comment, R.id.tv_send, "我也想去");
        assertEquals("评论成功", toast());
        CommentAdapter adapter = comments(detail).getAdapter();
        // A new top-level comment is inserted at index 0, and the header count goes from 3 to 4.
        assertEquals("我也想去", adapter.items.get(0).content);
        assertEquals("4", text(detail, R.id.tv_comment_count));
        JsonObject stored = comment("content", "我也想去");
        assertEquals(me.get("userid").getAsString(), stored.get("userid").getAsString());

        // Tapping a comment row turns the input into a reply to it; the hint names that comment's
        // author.
        commentRow(detail, "182").performClick();
        assertEquals("回复 小满: ", ((EditText) view(detail, R.id.et_comment)).getHint().toString());
        send(detail, R.id.et_comment, R.id.tv_send, "算我一个");
        assertEquals("算我一个", adapter.items.get(commentPosition(adapter, "182")).child_list.get(0).content);
        // The reply is stored with pid 182, the parent's id, and shows as the parent's first
        // child.
        assertEquals("182", comment("content", "算我一个").get("pid").getAsString());
    }

    /**
     * Adapter index of the comment with that id, or -1 when absent.
     */
    private static int commentPosition(CommentAdapter adapter, String commentId) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (commentId.equals(adapter.items.get(i).commentid)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void commentListSortsHotOrNewShowsEmptyTextAndPages() throws Exception {
        // A like on comment 180 made before opening lets the default hot order put 180 first;
        // after tapping tv_new the newest, 182, leads.
        server.table("likes").add(com.google.gson.JsonParser.parseString(
                "{\"userid\":\"101\",\"dynamicid\":\"180\",\"commentid\":\"180\"}"));
        DynamicDetailActivity detail = openDetail("180");
        CommentAdapter adapter = comments(detail).getAdapter();
        assertEquals("180", adapter.items.get(0).commentid);
        assertEquals("3", text(detail, R.id.tv_comment_count));
        view(detail, R.id.tv_new).performClick();
        AppHost.run(1000);
        assertEquals("182", adapter.items.get(0).commentid);

        // Adds ten top-level comments, 1800 to 1809, to dynamic 180.
        for (int i = 0; i < 10; i++) {
            server.table("comments").add(com.google.gson.JsonParser.parseString(
                    "{\"commentid\":\"" + (1800 + i) + "\",\"dynamicid\":\"180\",\"userid\":\"102\",\"content\":\"第" + i
                            + "条\",\"pid\":\"0\",\"fromuserid\":\"\",\"created\":\"刚刚\"}"));
        }
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        AppHost.run(1000);
        // Refresh loads one page of 10; load-more adds the other two top-level comments (180 and
        // 182), giving 12 rows, while the count reads 13 because it also includes the reply 181
        // nested under 180.
        assertEquals(10, adapter.items.size());
        refresh.autoLoadMore();
        AppHost.run(1000);
        assertEquals(12, adapter.items.size());
        assertEquals("13", text(detail, R.id.tv_comment_count));

        detail = openDetail("181");
        // Dynamic 181 has no comments, so the empty-reply text shows.
        assertEquals(View.VISIBLE, view(detail, R.id.tv_empty_reply).getVisibility());
    }

    @Test
    public void likeACommentAndAChildComment() throws Exception {
        JsonObject me = AppHost.login("13800000188");
        String userId = me.get("userid").getAsString();
        DynamicDetailActivity detail = openDetail("180");
        View row = commentRow(detail, "180");
        row.findViewById(R.id.iv_like).performClick();
        AppHost.run(500);
        assertEquals("点赞成功", toast());
        // commentRow is called again so the re-laid-out row shows the updated count rather than a
        // stale view.
        assertEquals("1", LeagueFeedTest.text(commentRow(detail, "180"), R.id.tv_like_count));
        assertTrue(liked(userId, "180"));

        // ll_comment opens the child-comment screen for 180, whose only reply is 181.
        commentRow(detail, "180").findViewById(R.id.ll_comment).performClick();
        Activity child = AppHost.launch(AppHost.next(detail));
        AppHost.run(500);
        RecyclerView replies = child.findViewById(R.id.rv_comment);
        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like).performClick();
        AppHost.run(500);
        assertEquals("点赞成功", toast());
        assertTrue(liked(userId, "181"));
    }

    @Test
    public void childCommentsListAllRepliesAndTakeAReplyToOne() throws Exception {
        JsonObject me = AppHost.login("13800000189");
        DynamicDetailActivity detail = openDetail("180");
        commentRow(detail, "180").findViewById(R.id.ll_comment).performClick();
        Intent open = AppHost.next(detail);
        assertEquals(DynamicCommentChildActivity.class.getName(), open.getComponent().getClassName());
        Activity child = AppHost.launch(open);
        AppHost.run(500);
        assertEquals("拍得真好", text(child, R.id.tv_content));
        RecyclerView replies = child.findViewById(R.id.rv_comment);
        assertEquals(1, replies.getAdapter().getItemCount());

        // Tapping a reply sets the hint to answer that reply's author.
        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("回复 小满: ", ((EditText) child.findViewById(R.id.et_comment)).getHint().toString());
        send(child, R.id.et_comment, R.id.tv_send, "我也觉得");
        assertEquals("评论成功", toast());
        assertEquals(2, replies.getAdapter().getItemCount());
        JsonObject stored = comment("content", "我也觉得");
        // The stored reply keeps the top-level comment 180 as pid and records the replied-to user
        // 101 as fromuserid.
        assertEquals("180", stored.get("pid").getAsString());
        assertEquals("101", stored.get("fromuserid").getAsString());
        assertEquals(me.get("userid").getAsString(), stored.get("userid").getAsString());
    }

    // ---- actions ----

    @Test
    public void likeAndShareFromTheDetail() throws Exception {
        AppHost.login("13800000180");
        DynamicDetailActivity detail = openDetail("182");
        view(detail, R.id.tv_like).performClick();
        AppHost.run(500);
        assertEquals("1", text(detail, R.id.tv_like));
        // Subtracting one allows for a row already present in the likes table, so this checks that
        // exactly one like was added.
        assertEquals(1, server.table("likes").size() - 1);

        view(detail, R.id.tv_share).performClick();
        // The share dialog's option is what counts the share; the stub's share_count_num goes from
        // 0 to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.subtitle_text).performClick();
        AppHost.run(500);
        assertEquals("1", text(detail, R.id.tv_share));
        assertEquals(1, server.find("dynamics", "dynamic_id", "182").get("share_count_num").getAsInt());
    }

    @Test
    public void deleteMyOwnDynamicAfterConfirm() throws Exception {
        JsonObject me = AppHost.login("13800000181");
        // A copy of 182 owned by the logged-in user, as 189, so the detail's menu offers delete.
        JsonObject mine = server.find("dynamics", "dynamic_id", "182").deepCopy();
        mine.addProperty("dynamic_id", "189");
        mine.addProperty("userid", me.get("userid").getAsString());
        server.table("dynamics").add(mine);
        DynamicDetailActivity detail = openDetail("189");
        // On one's own dynamic share_icon opens a PopupMenu; on another's (tests below) it opens a
        // dialog with collect, report and block.
        view(detail, R.id.share_icon).performClick();
        AppHost.run(100);
        ListView menu = findList(topWindow());
        // Position 0 of the popup menu is the delete entry confirmed below.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppHost.run(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(500);
        assertEquals("动态删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(server.find("dynamics", "dynamic_id", "189"));
        // main is the league activity from openDetail, whose feed no longer lists 189.
        assertFalse(dynamicIds(feed(main, 1)).contains("189"));
    }

    @Test
    public void collectThenReportFromAnothersDetailClosesIt() throws Exception {
        AppHost.login("13800000182");
        DynamicDetailActivity detail = openDetail("181");
        view(detail, R.id.share_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collection).performClick();
        AppHost.run(500);
        assertEquals("收藏成功", toast());
        assertEquals(1, server.table("collects").size());

        view(detail, R.id.share_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        AppHost.run(500);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_report);
        // measure(0, 0) is UNSPECIFIED both ways; the fixed 720x600 layout then binds enough rows
        // that position 2 has a holder to click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 720, 600);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.run(500);
        assertEquals("举报成功，客服正在审核", toast());
        assertTrue(detail.isFinishing());
        // Reporting closes the detail and drops 181 from the feed.
        assertFalse(dynamicIds(feed(main, 1)).contains("181"));
    }

    @Test
    public void blockFromTheDetailClosesIt() throws Exception {
        JsonObject me = AppHost.login("13800000183");
        DynamicDetailActivity detail = openDetail("181");
        view(detail, R.id.share_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(500);
        assertEquals("屏蔽成功", toast());
        assertTrue(detail.isFinishing());
        JsonObject block = server.find("blocks", "userid", me.get("userid").getAsString());
        // Blocking from 181's detail records its author, 102, as the blocked user.
        assertEquals("102", block.get("shielduserid").getAsString());
    }

    // ---- pictures ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureFullScreenSavesToMediaStoreOnLongPress() throws Exception {
        main = openLeague();
        row(feed(main, 1), "180").findViewById(R.id.iv_dynamic_1).performClick();
        PicPreviewActivity preview = (PicPreviewActivity) AppHost.launch(AppHost.next(main));
        AppHost.run(500);
        assertEquals("1/2", text(preview, R.id.tv_indicator));
        View page = findPhoto(preview.findViewById(R.id.banner));
        assertNotNull(((ImageView) page).getDrawable());
        longPressSave(page);
        AppHost.run(100);
        // the system's permission prompt: the user allows it
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(preview).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(preview.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.run(1500);
        assertEquals("图片保存成功", toast());

        // the same picture saved again, while Glide still holds it
        ShadowToast.reset();
        longPressSave(page);
        AppHost.run(1500);
        assertEquals("图片保存成功", toast());
    }

    /**
     * Holds the pointer down for 800 ms of looper time, longer than the platform long-press
     * timeout, then lifts with the same down time and taps save in the dialog that opens.
     */
    private static void longPressSave(View page) throws Exception {
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        AppHost.run(800);
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_pic).performClick();
    }

    /**
     * Matches by simple class name, so any view class named PhotoView is found without importing
     * it.
     */
    private static View findPhoto(View view) {
        if (view.getClass().getSimpleName().equals("PhotoView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPhoto(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

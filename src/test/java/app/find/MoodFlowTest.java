/*
 * Exercises the find tab's channels and the mood diary end to end under Robolectric, from the
 * app's start against a fresh stub server. Helpers build the shared paths: moodHome opens the mood
 * home from the find tab, postMood records a mood through the post screen, moodDetail searches the
 * mood circle for one mood and thisMonth picks the calendar page for the current month. Tests
 * click through screens and assert texts, toasts and next Intents. They also check the moods and
 * mood_comments tables for the writes. Each test logs in its own user and the server is rebuilt
 * before each one, so posted moods and likes never carry over.
 */
package app.find;

import static app.start.AppHost.findTab;
import static app.start.AppHost.firstList;
import static app.start.AppHost.row;
import static app.start.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.find.mood.MoodCalendarActivity;
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity;
import com.alsarex.brand.garromex.find.mood.MoodHomeActivity;
import com.alsarex.brand.garromex.find.mood.MoodPostActivity;
import com.alsarex.brand.garromex.find.mood.MoodPostSuccessActivity;
import com.alsarex.brand.garromex.find.mood.MoodTopicActivity;
import com.alsarex.brand.garromex.find.mood.comment.MoodCommentChildActivity;
import com.alsarex.brand.garromex.find.mood.widget.WeekBar;
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity;
import com.alsarex.brand.garromex.find.shuadapai.SdpHomeActivity;
import com.alsarex.brand.garromex.mine.MineActionActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import app.MainApplication;
import app.mood.dialog.MoodDayDialog;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The 发现 tab's channels and the mood diary, run from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MoodFlowTest {
    /**
     * Fresh for each test; tests read its moods and mood_comments tables to confirm what the
     * screens wrote.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    private static Activity moodHome() throws Exception {
        // tap clicks the find tab's mood entry and returns the launched activity, which must be of
        // the given class.
        return tap(findTab(), R.id.layout_mood, MoodHomeActivity.class);
    }

    /** Records a mood through the mood home and post screens; returns the post screen. */
    private Activity postMood(String text, boolean secret) throws Exception {
        // Always starts from the first unhappy face, so every mood posted through this helper
        // carries that face.
        Activity post = tap(moodHome(), R.id.tv_unhappy_1, MoodPostActivity.class);
        ((EditText) post.findViewById(R.id.et_mood_content)).setText(text);
        // Secret mode opens the visibility popup and closes it through its close button; the open
        // label must then read as private.
        if (secret) {
            post.findViewById(R.id.tv_open).performClick();
            // The popup is only reachable through MoodPostActivity's popupWindow field, so the
            // test reads it by reflection; setAccessible lets the read succeed whatever the
            // field's access.
            java.lang.reflect.Field field = MoodPostActivity.class.getDeclaredField("popupWindow");
            field.setAccessible(true);
            PopupWindow popup = (PopupWindow) field.get(post);
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(R.id.rl_close).performClick();
            assertEquals("私密", ((TextView) post.findViewById(R.id.tv_open)).getText().toString());
        }
        // Post is clicked even when the text is empty, which is what lets emptyMoodIsNotPosted see
        // the empty-text toast; the 300 ms run lets the server reply land.
        post.findViewById(R.id.tv_post).performClick();
        AppHost.run(300);
        return post;
    }

    private JsonObject lastMood() {
        // The last row is taken as the mood just posted, since a post is appended at the end; on
        // an empty table the index would be -1 and the get would throw.
        JsonElement last = server.table("moods").get(server.table("moods").size() - 1);
        return last.getAsJsonObject();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The first view of the type in the tree, or null. */
    static View find(View view, Class<?> type) {
        // Depth-first search in child order: the view itself is tested first, then each child
        // subtree in turn, and the first match found is returned.
        if (type.isInstance(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so for a leaf view the child count is
        // never read and the loop does not run.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view, so one helper serves both whole activities and single row
        // views.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Activity moodDetail(String moodId) throws Exception {
        // Opens a detail screen from each circle row in turn until one reports the wanted moodId;
        // every tap starts a new detail activity from the same topic screen.
        Activity topic = tap(moodHome(), R.id.tv_mood_circle, MoodTopicActivity.class);
        RecyclerView moods = list(topic, R.id.rv_mood_topic);
        for (int i = 0; i < moods.getAdapter().getItemCount(); i++) {
            Activity detail = tap(topic, row(moods, i), MoodDetailActivity.class);
            if (moodId.equals(((MoodDetailActivity) detail).moodId)) {
                return detail;
            }
        }
        // Reached only when no row in the circle carries the id, so the failure names the id.
        throw new AssertionError("mood " + moodId + " not in the circle");
    }

    @Test
    public void findChannelsOpenMoodStoreAndBrands() throws Exception {
        Activity main = findTab();
        // All three taps start from the same main activity, so each channel must open no matter
        // which one opened before it.
        tap(main, R.id.layout_mood, MoodHomeActivity.class);
        tap(main, R.id.layout_sdstore, SdStoreHomeActivity.class);
        tap(main, R.id.layout_shuadapai, SdpHomeActivity.class);
    }

    @Test
    public void recordTodaysMoodPrivatelyThenTheCircleOpens() throws Exception {
        AppHost.login("13800000200");
        Activity home = moodHome();
        assertEquals("开心", text(home, R.id.tv_happy_1));
        assertEquals("难过", text(home, R.id.tv_unhappy_1));

        Activity post = postMood("今天下雨了", true);
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        JsonObject mood = lastMood();
        assertEquals("今天下雨了", mood.get("describe").getAsString());
        // A secret mood is stored with is_public "2", and the mood_id is expected to be 204 for
        // the face that postMood chooses.
        assertEquals("2", mood.get("is_public").getAsString());
        assertEquals("204", mood.get("mood_id").getAsString());

        Intent success = AppHost.next(post);
        assertEquals(MoodPostSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity done = AppHost.launch(success);
        // Advances the looper 2300 ms so the success screen moves on by itself; the circle it
        // opens must be asked for topic type 2.
        AppHost.run(2300);
        Intent circle = AppHost.next(done);
        assertEquals(MoodTopicActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals(2, circle.getIntExtra("moodTopicType", 0));
    }

    @Test
    public void emptyMoodIsNotPosted() throws Exception {
        AppHost.login("13800000201");
        // Row count taken before posting; the same count afterwards shows that nothing was added.
        int before = server.table("moods").size();
        postMood("", false);
        assertEquals("请输入你今天的心情哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("moods").size());
    }

    @Test
    public void calendarMarksTodayAndItsDayOpensTheMood() throws Exception {
        AppHost.login("13800000202");
        postMood("记一笔", false);
        String moodId = lastMood().get("id").getAsString();

        Activity calendar = tap(moodHome(), R.id.tv_review_mood, MoodCalendarActivity.class);
        LocalDate today = new LocalDate();
        // getMonthOfYear is an int, so the title has no leading zero, e.g. March gives "-3" and
        // not "-03".
        assertEquals(today.getYear() + "-" + today.getMonthOfYear(), text(calendar, R.id.tv_title_date));
        WeekBar week = calendar.findViewById(R.id.week_bar);
        // The labels start on Monday, which the blank-cell count below relies on.
        assertEquals(List.of("周一", "周二", "周三", "周四", "周五", "周六", "周日"), List.of(week.weekLabels));
        // The week bar must sit directly before the pager in their shared parent, so its index is
        // the pager's index minus one.
        assertEquals(((android.view.ViewGroup) week.getParent()).indexOfChild(calendar.findViewById(R.id.vp2_calendar)) - 1,
                ((android.view.ViewGroup) week.getParent()).indexOfChild(week));
        RecyclerView month = thisMonth(calendar);
        // Joda numbers Monday 1 to Sunday 7, so the first day's weekday minus 1 is the number of
        // blank cells before it in a Monday-first grid; a month that starts on a Wednesday (3) has
        // 2 blanks.
        int blanks = today.withDayOfMonth(1).getDayOfWeek() - 1;
        for (int i = 0; i < blanks; i++) {
            assertEquals(View.INVISIBLE, row(month, i).getVisibility());
            // Blank cells must be invisible, and performClick returning false means no click
            // listener handled them.
            assertFalse(row(month, i).performClick());
        }
        assertEquals("1", text(row(month, blanks), R.id.tv_time));
        // Today's cell index is blanks plus the day minus 1; with 2 blanks and day 5 that gives
        // index 6.
        View day = row(month, blanks + today.getDayOfMonth() - 1);
        assertEquals(View.VISIBLE, day.findViewById(R.id.iv_mood_icon).getVisibility());
        // The day mod 28 always points at another cell of the same month: on day 10 it gives index
        // blanks+10, which is day 11, and on day 28 it gives day 1. That day must show no mood
        // icon.
        assertEquals(View.INVISIBLE, row(month, blanks + today.getDayOfMonth() % 28).findViewById(R.id.iv_mood_icon).getVisibility());

        day.performClick();
        AppHost.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MoodDayDialog);
        RecyclerView moods = dialog.findViewById(R.id.rv_mood);
        assertEquals(1, moods.getAdapter().getItemCount());
        // The day dialog lists only the mood posted above; tapping its icon starts the detail
        // screen for that mood's id.
        row(moods, 0).findViewById(R.id.iv_mood_icon).performClick();
        Intent detail = AppHost.next(calendar);
        assertEquals(MoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(moodId, detail.getStringExtra("moodId"));
    }

    /** The calendar's page of this month, once its days are loaded. */
    private static RecyclerView thisMonth(Activity calendar) throws Exception {
        ViewPager2 pager = calendar.findViewById(R.id.vp2_calendar);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the row at the current
        // item is this month's page, which is itself a RecyclerView of day cells.
        RecyclerView month = (RecyclerView) row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
        // Runs after the page is found so its days have loaded before callers read the cells.
        AppHost.run(300);
        return month;
    }

    @Test
    public void moodCircleListsPublicMoodsLikesAndOpensTheAuthor() throws Exception {
        JsonObject me = AppHost.login("13800000203");
        Activity topic = tap(moodHome(), R.id.tv_mood_circle, MoodTopicActivity.class);
        RecyclerView moods = list(topic, R.id.rv_mood_topic);
        // This user sees two public moods; the first has no likes yet, so its like label shows
        // text rather than a count until it becomes "1" below.
        assertEquals(2, moods.getAdapter().getItemCount());
        View first = row(moods, 0);
        assertEquals("考试没考好", text(first, R.id.tv_mood_content));
        assertEquals("抱抱", text(first, R.id.tv_like));

        first.findViewById(R.id.ll_praise).performClick();
        AppHost.run(300);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(moods, 0), R.id.tv_like));
        // likes is read as raw JSON text, so contains only checks that the user id appears
        // somewhere in it.
        assertTrue(server.find("moods", "id", "201").get("likes").toString().contains(me.get("userid").getAsString()));

        row(moods, 0).findViewById(R.id.iv_face).performClick();
        Intent author = AppHost.next(topic);
        // Checked by class name string, since PersonalHomeActivity is not imported here.
        assertEquals("com.alsarex.brand.garromex.league.PersonalHomeActivity", author.getComponent().getClassName());
    }

    @Test
    public void moodDetailLikesCommentsAndWarnsAtEightyCharacters() throws Exception {
        AppHost.login("13800000204");
        Activity detail = moodDetail("200");
        assertEquals("和朋友去看海了", text(detail, R.id.tv_mood_content));
        // The seeded mood 200 starts with one like, so the like below must raise it to 2.
        assertEquals("1", text(detail, R.id.tv_like));
        RecyclerView comments = list(detail, R.id.rv_comment);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("海边真好", text(row(comments, 0), R.id.tv_content));

        detail.findViewById(R.id.tv_like).performClick();
        AppHost.run(300);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(detail, R.id.tv_like));

        EditText input = detail.findViewById(R.id.et_comment);
        // Sending while the box is still empty only shows a toast.
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空哦...", ShadowToast.getTextOfLatestToast());
        // Builds a string of 80 copies of one character; the limit toast is expected right after
        // setText with no send click, so the check runs as the text changes.
        input.setText(new String(new char[80]).replace('\0', '好'));
        assertEquals("评论字数不能超过80哦~", ShadowToast.getTextOfLatestToast());
        input.setText("一起去吧");
        detail.findViewById(R.id.tv_send).performClick();
        AppHost.run(300);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is expected to get commentid 203, the next id after the seeded comments.
        assertEquals("一起去吧", server.find("mood_comments", "commentid", "203").get("content").getAsString());

        // tv_new reloads the comments with the newest first, so after a 500 ms run the new comment
        // is row 0.
        detail.findViewById(R.id.tv_new).performClick();
        AppHost.run(500);
        assertEquals("一起去吧", text(row(comments, 0), R.id.tv_content));
    }

    @Test
    public void deletingMyMoodLeavesTheCircleAndCloses() throws Exception {
        AppHost.login("13800000205");
        postMood("要删掉的心情", false);
        String moodId = lastMood().get("id").getAsString();
        Activity topic = tap(moodHome(), R.id.tv_mood_circle, MoodTopicActivity.class);
        RecyclerView moods = list(topic, R.id.rv_mood_topic);
        // The user's own new mood joins the two public ones and is listed first, giving 3 rows.
        assertEquals(3, moods.getAdapter().getItemCount());
        MoodDetailActivity detail = (MoodDetailActivity) tap(topic, row(moods, 0), MoodDetailActivity.class);
        assertEquals(moodId, detail.moodId);
        // The more button must be visible on the logged-in user's own mood.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_more).getVisibility());

        detail.findViewById(R.id.iv_more).performClick();
        // The menu is shown as its own window, so the last view Robolectric's window manager
        // records is taken as that menu, and the ListView is searched for inside it.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(detail.getWindowManager())).getViews();
        ListView menu = (ListView) find(windows.get(windows.size() - 1), ListView.class);
        // getView builds the first item only so the test can read its label; performItemClick then
        // acts as a tap on position 0.
        View item = menu.getAdapter().getView(0, null, menu);
        assertEquals("删除", ((TextView) find(item, TextView.class)).getText().toString());
        menu.performItemClick(item, 0, 0);
        // Deleting needs the confirm button of the dialog that opens, which is the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(null, server.find("moods", "id", moodId));
        // The circle's list is already back to 2 rows without being reopened.
        assertEquals(2, moods.getAdapter().getItemCount());
        Activity calendar = tap(moodHome(), R.id.tv_review_mood, MoodCalendarActivity.class);
        // The first day's weekday plus the day minus 2 equals blanks plus the day minus 1 used
        // earlier, so this is today's cell, which must no longer show a mood icon.
        View today = row(thisMonth(calendar), new LocalDate().withDayOfMonth(1).getDayOfWeek() + new LocalDate().getDayOfMonth() - 2);
        assertEquals(View.INVISIBLE, today.findViewById(R.id.iv_mood_icon).getVisibility());
    }

    @Test
    public void likeACommentAndAReply() throws Exception {
        JsonObject me = AppHost.login("13800000206");
        Activity detail = moodDetail("200");
        RecyclerView comments = list(detail, R.id.rv_comment);
        // Row 1 is comment 202; its like count goes to "1" and the user id is added to its likes.
        row(comments, 1).findViewById(R.id.iv_like).performClick();
        AppHost.run(300);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(comments, 1), R.id.tv_like_count));
        String userId = me.get("userid").getAsString();
        assertTrue(server.find("mood_comments", "commentid", "202").get("likes").toString().contains(userId));

        // ll_comment on row 0 opens that comment's reply screen; there, the reply row's like must
        // reach comment 201 and the header's like must reach comment 200.
        Activity child = tap(detail, row(comments, 0).findViewById(R.id.ll_comment), MoodCommentChildActivity.class);
        RecyclerView replies = list(child, R.id.rv_comment);
        row(replies, 0).findViewById(R.id.iv_like).performClick();
        AppHost.run(300);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("mood_comments", "commentid", "201").get("likes").toString().contains(userId));
        child.findViewById(R.id.iv_like).performClick();
        AppHost.run(300);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("mood_comments", "commentid", "200").get("likes").toString().contains(userId));
    }

    @Test
    public void repliesUnderACommentAndAReplyToOne() throws Exception {
        AppHost.login("13800000207");
        Activity detail = moodDetail("200");
        RecyclerView comments = list(detail, R.id.rv_comment);
        Activity child = tap(detail, row(comments, 0).findViewById(R.id.ll_comment), MoodCommentChildActivity.class);
        assertEquals("海边真好", text(child, R.id.tv_content));
        RecyclerView replies = list(child, R.id.rv_comment);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("下次一起去", text(row(replies, 0), R.id.tv_content));

        // Tapping the reply row first makes the next send a reply to that row's author.
        row(replies, 0).performClick();
        ((EditText) child.findViewById(R.id.et_comment)).setText("好呀");
        child.findViewById(R.id.tv_send).performClick();
        AppHost.run(300);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, replies.getAdapter().getItemCount());
        // The reply is stored under pid 200, the comment this screen is showing, with fromuserid
        // 101.
        JsonObject reply = server.find("mood_comments", "commentid", "203");
        assertEquals("200", reply.get("pid").getAsString());
        assertEquals("101", reply.get("fromuserid").getAsString());
        // The new reply is listed first, with the reply prefix and the author's name before its
        // text.
        assertEquals("回复 小满 : 好呀", text(row(replies, 0), R.id.tv_content));
    }

    @Test
    public void myMoodsTabListsMineWithThePrivateOnes() throws Exception {
        AppHost.login("13800000208");
        postMood("只给自己看", true);
        Activity mine = AppHost.launch(new Intent(MainApplication.instance, MineActionActivity.class));
        AppHost.run(300);
        RecyclerView moods = null;
        // Several fragments may be attached at once; only a MineMoodFragment that has a created
        // view is used, and if there are several the last one wins.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) mine)
                .getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.mine.mood.MineMoodFragment && fragment.getView() != null) {
                moods = firstList(fragment.getView());
            }
        }
        assertNotNull(moods);
        // Only the one mood this user posted is listed, even though it was posted as secret.
        assertEquals(1, moods.getAdapter().getItemCount());
        assertEquals("只给自己看", text(row(moods, 0), R.id.tv_mood_content));
        assertFalse(server.table("moods").toString().isEmpty());
    }
}

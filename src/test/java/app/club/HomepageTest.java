/*
 * Robolectric tests for topic homes and user homepages: a topic's header and tabs, posting into a
 * topic, a user's profile and clubs, following and the confirmed unfollow, and sharing a topic.
 * Pages are opened the way the app does it, by calling the activity's own start or launch helper
 * from a bare Activity, catching the started intent with AppHost.next and launching it. Row
 * lookup, text collection and toast reading come from ClubTest; results are checked against the
 * stub server's dynamics, follows and messages tables.
 */
package app.club;

import static app.club.ClubTest.row;
import static app.club.ClubTest.texts;
import static app.club.ClubTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.league.PersonalHomeActivity;
import com.alsarex.brand.garromex.league.TopicHomeActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.report.FollowDialog;
import app.start.AppHost;
import stub.server.StubServer;

/** Topics and user homepages (A07 7-10): a topic's home and posting into it, a user's homepage, following. */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    /**
     * A new stub server per test, so follows and posts from one test do not carry into the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.freshServer();
    }

    /** A topic's home as the square's and the feed's topic tags open it. */
    private static TopicHomeActivity topicHome(Activity from, String id) throws Exception {
        // The intent TopicHomeActivity.start produces must target that class; it is then launched
        // and run for 300 ms so the topic loads.
        TopicHomeActivity.start(from, id);
        Intent next = AppHost.next(from);
        assertEquals(TopicHomeActivity.class.getName(), next.getComponent().getClassName());
        TopicHomeActivity home = (TopicHomeActivity) AppHost.launch(next);
        AppHost.run(300);
        return home;
    }

    /** A user's homepage as a club member row, a feed's author or a message opens it. */
    private static PersonalHomeActivity userHome(Activity from, String userid) throws Exception {
        // Same pattern through the Kotlin companion's launch, with the user id passed on to the
        // homepage.
        PersonalHomeActivity.Companion.launch(from, userid);
        Intent next = AppHost.next(from);
        assertEquals(PersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        PersonalHomeActivity home = (PersonalHomeActivity) AppHost.launch(next);
        AppHost.run(300);
        return home;
    }

    private static Activity start() {
        // A plain Activity built and set up by Robolectric, used only as the context that starts
        // the page under test.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean follows(String userid, String to) {
        // True when some follows row has userid as the follower and to as the followed user.
        for (JsonElement row : server.table("follows")) {
            JsonObject follow = row.getAsJsonObject();
            if (userid.equals(follow.get("userid").getAsString()) && to.equals(follow.get("to_userid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void topicHomeShowsItsParticipantsAndTabs() throws Exception {
        TopicHomeActivity home = topicHome(start(), "190");
        assertEquals("晒晒你的宿舍", text(home, R.id.tv_topic_name));
        assertEquals("5人参与", text(home, R.id.tv_follow));
        List<String> tabs = texts(home.findViewById(R.id.tabLayout), new ArrayList<>());
        assertEquals(List.of("最新", "最热"), tabs);
    }

    @Test
    public void postIntoATopicCountsOneMoreParticipant() throws Exception {
        // Replacing 190 with 191 in the shared number logs in as 13800000191, a second user.
        AppHost.login(ClubTest.ME.replace("190", "191"));
        TopicHomeActivity home = topicHome(start(), "190");
        home.findViewById(R.id.btn_post).performClick();
        Intent next = AppHost.next(home);
        assertEquals(PostDynamicActivity.class.getName(), next.getComponent().getClassName());
        PostDynamicActivity post = (PostDynamicActivity) AppHost.launch(next);
        // The post page arrives with the topic already chosen; after posting it finishes, and the
        // topic home still open behind it counts 6 participants where it showed 5.
        assertEquals("晒晒你的宿舍", text(post, R.id.tv_select_topic));
        ((EditText) post.findViewById(R.id.et_content_input)).setText("我们宿舍有猫");
        post.findViewById(R.id.tv_post).performClick();
        AppHost.run(300);
        assertEquals("发布动态成功", toast());
        assertTrue(post.isFinishing());
        assertEquals("6人参与", text(home, R.id.tv_follow));
        // The new dynamics row must carry the topic's id and the poster's id.
        JsonObject posted = server.find("dynamics", "content", "我们宿舍有猫");
        assertEquals("190", posted.get("wordtopicid").getAsString());
        assertEquals("191", posted.get("userid").getAsString());
    }

    @Test
    public void postIntoATopicAsksAGuestToLogIn() throws Exception {
        TopicHomeActivity home = topicHome(start(), "190");
        // A guest's post tap starts LoginActivity rather than the post page.
        home.findViewById(R.id.btn_post).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.next(home).getComponent().getClassName());
    }

    @Test
    public void userHomeShowsProfileAndClubsToJoin() throws Exception {
        AppHost.login(ClubTest.ME);
        PersonalHomeActivity home = userHome(start(), "191");
        assertEquals("安娜", text(home, R.id.tv_user_name));
        assertEquals("狮子座", text(home, R.id.tv_xingzuo));
        assertEquals("同校：示例大学", text(home, R.id.tv_school));
        assertEquals("爱打篮球也爱拍照", text(home, R.id.tv_sign));

        ((ViewPager2) home.findViewById(R.id.viewpager2)).setCurrentItem(1, false);
        AppHost.run(300);
        RecyclerView clubs = home.findViewById(R.id.rv_personal_club);
        List<String> shown = texts(clubs, new ArrayList<>());
        assertEquals(List.of("我和Ta共同加入的社团", "天文社", "2人关注了该社团", "已加入",
                "Ta的社团", "街舞社", "2人关注了该社团", "加入"), shown);
        // Joining from the other user's homepage flips that row's label in place.
        row(clubs, "街舞社").findViewById(R.id.tv_join).performClick();
        AppHost.run(300);
        assertEquals("加入成功", toast());
        assertEquals("已加入", ((TextView) row(clubs, "街舞社").findViewById(R.id.tv_join)).getText().toString());
    }

    @Test
    public void followAndConfirmedUnfollow() throws Exception {
        AppHost.login(ClubTest.ME);
        PersonalHomeActivity home = userHome(start(), "192");
        assertEquals("+ 关注", text(home, R.id.tv_follow));
        // The first tap follows at once: a follows row is added and a type 6 message from the
        // follower goes to the followed user.
        home.findViewById(R.id.tv_follow).performClick();
        AppHost.run(300);
        assertEquals("已关注", text(home, R.id.tv_follow));
        assertTrue(follows("190", "192"));
        JsonObject message = server.find("messages", "userid", "192");
        assertEquals("6", message.get("type").getAsString());
        assertEquals("190", message.get("fromuserid").getAsString());

        home.findViewById(R.id.tv_follow).performClick();
        // A second tap on a followed user opens a FollowDialog naming them, and the follows row
        // must stay until the confirm is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FollowDialog);
        assertEquals("周舟", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(follows("190", "192"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        assertEquals("+ 关注", text(home, R.id.tv_follow));
        assertFalse(follows("190", "192"));
    }

    @Test
    public void followAsAGuestOpensLogin() throws Exception {
        PersonalHomeActivity home = userHome(start(), "192");
        home.findViewById(R.id.tv_follow).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.next(home).getComponent().getClassName());
    }

    @Test
    public void shareATopicAsAMiniProgramCard() throws Exception {
        AppHost.login(ClubTest.ME);
        TopicHomeActivity home = topicHome(start(), "190");
        // A topic's toolbar image opens the share dialog directly, without a popup menu;
        // value_text closes it and starts no activity.
        home.findViewById(R.id.toolBarRightImage).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof app.callback.ShareDialog && share.isShowing());
        share.findViewById(R.id.value_text).performClick();
        assertFalse(share.isShowing());
        assertEquals(null, AppHost.next(home));
    }
}

/*
 * Drives the message screens of the Robolectric-run app against a fresh stub server, with one
 * behaviour per test. Each test logs a user in through AppHost and reaches the message screen
 * through messages(), which goes through the league tab's message icon. It then clicks rows and
 * reads views, checking either the next Intent the activity asked for or the rows in the server's
 * messages table. The server is rebuilt in setUp, so comments, likes or follows written by one
 * test never reach another.
 */
package app.club;

import static app.club.ClubTest.league;
import static app.club.ClubTest.leagueTab;
import static app.club.ClubTest.row;
import static app.club.ClubTest.texts;
import static app.club.ClubTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.league.DynamicDetailActivity;
import com.alsarex.brand.garromex.league.MessageActivity;
import com.alsarex.brand.garromex.league.SystemMessageActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** Messages (A07 11-12): interaction messages from the 社团 tab's message entry, and system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Per-test stub server, used after the screens have acted to read the messages table they
     * changed.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.freshServer();
        // Written after the fresh server and before any screen starts, so every test begins with
        // accept_privacy already true.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    /** The message screen the 社团 tab's message entry opens. */
    private static Activity messages() throws Exception {
        MainActivity main = leagueTab();
        league(main).findViewById(R.id.iv_message).performClick();
        // AppHost.next returns the Intent the click asked for without starting it, so the class
        // check runs before any MessageActivity exists; the launch comes after.
        Intent next = AppHost.next(main);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = AppHost.launch(next);
        // Lets the screen's queued work and server replies run for 300 ms before callers read its
        // views.
        AppHost.run(300);
        return messages;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void interactionMessagesAreReadAndOpenTheirTargets() throws Exception {
        AppHost.login(ClubTest.ME);
        Activity messages = messages();
        assertEquals("欢迎来到社团", text(messages, R.id.tv_system_content));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.iv_red_point).getVisibility());
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertEquals(3, list.getAdapter().getItemCount());
        // Opening the screen must have set read state by type: a row whose type is "1" stays
        // unread and every other row ends read, e.g. a type "2" row must end with isread "1".
        for (JsonElement row : server.table("messages")) {
            JsonObject message = row.getAsJsonObject();
            assertEquals(!"1".equals(message.get("type").getAsString()), "1".equals(message.get("isread").getAsString()));
        }

        row(list, "拍得真好").performClick();
        Intent next = AppHost.next(messages);
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("180", next.getStringExtra("dynamicid"));

        // This like refers to a dynamic that no longer exists, so the tap only shows a toast and
        // starts nothing, which is why the next Intent is null.
        row(list, "赞了你的动态").performClick();
        AppHost.run(100);
        assertEquals("该动态已删除", toast());
        assertEquals(null, AppHost.next(messages));
    }

    @Test
    public void aCommentAndALikeOnAnothersDynamicTellItsAuthor() throws Exception {
        AppHost.login(ClubTest.ME);
        Activity messages = messages();
        row(messages.findViewById(R.id.rv_message), "拍得真好").performClick();
        Activity detail = AppHost.launch(AppHost.next(messages));
        AppHost.run(500);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("下次带上我");
        detail.findViewById(R.id.tv_send).performClick();
        AppHost.run(500);
        detail.findViewById(R.id.tv_like).performClick();
        AppHost.run(500);

        // Logging in as the dynamic's author and reopening the messages shows what the comment and
        // like above produced: 2 rows, the comment plus the like.
        AppHost.login("13900000101");
        messages = messages();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertEquals(2, list.getAdapter().getItemCount());
        View comment = row(list, "下次带上我");
        assertEquals("林小北", ((TextView) comment.findViewById(R.id.tv_name)).getText().toString());
        // The time view begins with the action text and goes on after it, so only the prefix is
        // checked.
        assertTrue(((TextView) comment.findViewById(R.id.tv_time)).getText().toString().startsWith("评论了我的动态"));
        assertEquals("图书馆门口的银杏黄了", ((TextView) row(list, "赞了你的动态").findViewById(R.id.iv_like_text)).getText().toString());
        comment.performClick();
        assertEquals("180", AppHost.next(messages).getStringExtra("dynamicid"));
    }

    @Test
    public void followBackFromANewFollowerMessage() throws Exception {
        AppHost.login(ClubTest.ME);
        RecyclerView list = messages().findViewById(R.id.rv_message);
        TextView follow = row(list, "关注了你").findViewById(R.id.tv_follow);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        AppHost.run(300);
        assertEquals("已关注", ((TextView) row(list, "关注了你").findViewById(R.id.tv_follow)).getText().toString());
        // The follow back also writes a message addressed to user 191 and sent from user 190.
        JsonObject told = server.find("messages", "userid", "191");
        assertEquals("190", told.get("fromuserid").getAsString());
    }

    @Test
    public void systemMessagesOpenFromTheMessageScreen() throws Exception {
        AppHost.login(ClubTest.ME);
        Activity messages = messages();
        // Tapping the system title replaces its summary with the no-new-messages text on the spot,
        // before the next screen is launched.
        messages.findViewById(R.id.cl_title).performClick();
        assertEquals("暂时没有新的消息", text(messages, R.id.tv_system_content));
        Intent next = AppHost.next(messages);
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity system = AppHost.launch(next);
        AppHost.run(300);
        List<String> shown = texts(system.findViewById(R.id.rv_message), new ArrayList<>());
        // The single system message shows as two texts in list order, its content and then its
        // time.
        assertEquals(List.of("加入一个社团，认识新朋友吧", "2026-10-01 09:00:00"), shown);
        assertEquals(View.GONE, system.findViewById(R.id.tv_empty_message).getVisibility());
    }

    @Test
    public void noMessagesShowsTheEmptyText() throws Exception {
        // This user has no messages, so the empty text must be visible.
        AppHost.login("13800000199");
        Activity messages = messages();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_empty_message).getVisibility());
    }
}

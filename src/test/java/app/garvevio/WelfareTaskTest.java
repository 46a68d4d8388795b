/*
 * Tests the task page that applying on a welfare detail opens. They cover tasks marked done here
 * or from other screens, the early-submit toast, the draw once enough users have applied, and the
 * 0.1元 purchase. Each test reaches the tasks through WelfareDetailTest.detail as user 160. It then
 * taps task rows and the bottom button, and reads the user_welfares table to confirm the stored
 * statuses.
 */
package app.garvevio;

import static app.garvevio.WelfareScreens.expect;
import static app.garvevio.WelfareScreens.follow;
import static app.garvevio.WelfareScreens.row;
import static app.garvevio.WelfareScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.garvevio.GarveVioApplyResultActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity;
import com.alsarex.brand.garromex.league.ClubHomeActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.MainApplication;
import app.model.SealedRecord;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** A welfare's tasks and its submission (JOBS A03 13-14): the draw and the 0.1元 purchase. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTaskTest {
    /**
     * Replaced for each test, so applications and draw results never carry over.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        // Keeps the daily popup from opening over the home that the detail is reached from.
        ActivityUtils.putBoolean(MainApplication.instance, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);
    }

    /** Applies on the detail of the home row and opens the task page it leads to. */
    private static Activity tasks(int homeRow) throws Exception {
        // Position 6 leads to the draw welfare 163, and position 4 to the purchase welfare 162.
        Activity detail = WelfareDetailTest.detail("13800000160", homeRow);
        detail.findViewById(R.id.btn_operate).performClick();
        AppHost.run(300);
        Activity tasks = follow(detail, GarveVioTaskActivity.class);
        AppHost.run(300);
        return tasks;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tasksDoneHereOrElsewhereAreMarkedAndTheDrawPicksItsWinner() throws Exception {
        Activity tasks = tasks(6);
        assertEquals("帆布袋", text(tasks, R.id.tv_title));
        assertEquals("提交报名", text(tasks, R.id.tv_to_get));
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        assertEquals(List.of("1.关注一个社团", "2.浏览活动页"), texts(list, R.id.tv_title));
        assertEquals(List.of("去完成", "去完成"), texts(list, R.id.tv_finish));

        // submitting early is the checked mistake
        tasks.findViewById(R.id.tv_to_get).performClick();
        // Both tasks still read 去完成, so submitting only shows this toast and starts no screen.
        assertEquals("您还有未完成的任务哦~", WelfareScreens.toast());

        // the club task opens the club; joining it there posts SealedRecord, which marks the task
        row(list, 0).performClick();
        // The club task passes the club's id, 190, to the club home.
        assertEquals("190", expect(tasks, ClubHomeActivity.class).getStringExtra("societiesid"));
        // The event is posted here on the default bus, without opening the club screen. The task
        // page marks the club task when it receives it.
        EventBus.getDefault().post(new SealedRecord());
        AppHost.run(300);
        // The list is looked up again after the reload, before its rows are read.
        list = tasks.findViewById(R.id.recyclerView);
        assertEquals(List.of("已完成", "去完成"), texts(list, R.id.tv_finish));
        // A finished task's button is disabled, so the task cannot be started again.
        assertFalse(row(list, 0).findViewById(R.id.tv_finish).isEnabled());

        // the link task is done once its page opens
        row(list, 1).performClick();
        // The link carries the welfare id 163. The run lets the completion reach the server before
        // the list is read again.
        assertEquals("https://web.example/dist/activity.html?id=163", expect(tasks, CommonWebViewActivity.class).getStringExtra("link"));
        AppHost.run(300);
        list = tasks.findViewById(R.id.recyclerView);
        assertEquals(List.of("已完成", "已完成"), texts(list, R.id.tv_finish));

        // the second applicant reaches need_users: one winner among the two
        tasks.findViewById(R.id.tv_to_get).performClick();
        AppHost.run(300);
        Activity result = follow(tasks, GarveVioApplyResultActivity.class);
        assertEquals("满2人公布名单", text(result, R.id.tv_open));
        // Counts winners among every row for welfare 163. With the two applicants, exactly one
        // must hold status "3", and no row may remain at "1".
        int won = 0;
        for (JsonElement row : server.table("user_welfares")) {
            JsonObject taken = row.getAsJsonObject();
            if ("163".equals(taken.get("welfareid").getAsString())) {
                won += "3".equals(taken.get("user_status").getAsString()) ? 1 : 0;
                assertFalse("1".equals(taken.get("user_status").getAsString()));
            }
        }
        assertEquals(1, won);

        result.findViewById(R.id.tv_share).performClick();
        // The apply result shares a type-2 poster, while the detail's share uses type 1.
        assertEquals(2, expect(result, PosterShareActivity.class).getIntExtra("type", 0));
        result.findViewById(R.id.tv_go_home).performClick();
        expect(result, MainActivity.class);
    }

    @Test
    public void aPointOneWelfareIsBoughtThroughItsLink() throws Exception {
        // Position 4 is the 0.1元 welfare, whose bottom button buys instead of submitting.
        Activity tasks = tasks(4);
        assertEquals("马上购买", text(tasks, R.id.tv_to_get));
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // The first task is completed by opening its page before buying.
        row(list, 0).performClick();
        expect(tasks, CommonWebViewActivity.class);
        AppHost.run(300);
        tasks.findViewById(R.id.tv_to_get).performClick();
        AppHost.run(300);
        Intent web = expect(tasks, CommonWebViewActivity.class);
        assertEquals("https://web.example/dist/point-one.html?id=162", web.getStringExtra("link"));
        String id = tasks.getIntent().getStringExtra("userWelfareId");
        // After the purchase link opens, the stored application holds status "4", the same value a
        // pack claim stores.
        assertEquals("4", server.find("user_welfares", "user_welfare_id", id).get("user_status").getAsString());
    }
}

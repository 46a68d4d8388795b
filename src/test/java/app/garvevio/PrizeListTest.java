/*
 * Covers the prize list reached from the home screen's nav grid and the show-off review screen,
 * under Robolectric against a fresh stub server. prizes logs in a fixed user and opens the list
 * through the fourth nav entry. tab switches to a tab and finds the fragment page that holds its
 * rows. Tests click row actions, read the Intent each click starts through the WelfareScreens
 * helpers and check the user_welfares table for status changes.
 */
package app.garvevio;

import static app.garvevio.WelfareScreens.dialog;
import static app.garvevio.WelfareScreens.expect;
import static app.garvevio.WelfareScreens.follow;
import static app.garvevio.WelfareScreens.main;
import static app.garvevio.WelfareScreens.row;
import static app.garvevio.WelfareScreens.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioShaiwuActivity;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.MainApplication;
import app.dialog.receive.ReceiveWayDialog;
import app.ixlenix.ui.IxleNixFragment;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** My prizes (JOBS A04 1-2) and the show-off review (A03 16), from the home's 我的奖品 entry. */
@RunWith(RobolectricTestRunner.class)
public class PrizeListTest {
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        // Stores a boolean under today's yyyy-MM-dd string, so the key is different on each day
        // the tests run.
        ActivityUtils.putBoolean(MainApplication.instance, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);
    }

    private static FragmentActivity prizes() throws Exception {
        AppHost.login("13800000160");
        FragmentActivity main = main();
        // The nav grid is nested inside row 1 of the home list, and its entry at index 3 opens the
        // prize list.
        RecyclerView nav = row(main.findViewById(R.id.recyclerView), 1).findViewById(R.id.nav_recyclerview);
        row(nav, 3).performClick();
        FragmentActivity prizes = (FragmentActivity) follow(main, GarveVioPrizeListActivity.class);
        AppHost.run(300);
        return prizes;
    }

    private static RecyclerView tab(FragmentActivity prizes, int type) throws Exception {
        ((TabLayout) prizes.findViewById(R.id.tabLayout)).getTabAt(type - 1).select();
        AppHost.run(300);
        for (Fragment fragment : prizes.getSupportFragmentManager().getFragments()) {
            // Pages for several tabs can be attached at the same time, so the page is chosen by
            // its page type and not by its order.
            if (fragment instanceof IxleNixFragment && ((IxleNixFragment) fragment).getPageType() == type) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached only when no attached page has the type, so the failure names the type.
        throw new AssertionError("no tab " + type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myPrizesShowTheUserAndEachRowsState() throws Exception {
        FragmentActivity prizes = prizes();
        assertEquals("小白", text(prizes, R.id.tv_user_name));
        TabLayout tabs = prizes.findViewById(R.id.tabLayout);
        assertEquals("已参与", tabs.getTabAt(0).getText().toString());
        assertEquals("我的奖品", tabs.getTabAt(1).getText().toString());
        RecyclerView joined = tab(prizes, 1);
        assertEquals(List.of("蓝牙耳机", "新人礼包", "等级专属台灯"), texts(joined, R.id.tv_title));
        // One action label per row, in the same order as the titles above.
        assertEquals(List.of("写晒物评价", "查看核销码", "去领取"), texts(joined, R.id.tv_operate_text));
        RecyclerView won = tab(prizes, 2);
        assertEquals(3, won.getAdapter().getItemCount());
    }

    @Test
    public void rowActionsClaimShowTheCodeAndOpenTheDetail() throws Exception {
        FragmentActivity prizes = prizes();
        RecyclerView rows = tab(prizes, 1);

        // Row 1's action opens the result screen for user welfare 162.
        row(rows, 1).findViewById(R.id.tv_operate_text).performClick();
        assertEquals("162", expect(prizes, GarveVioReceiveResultActivity.class).getStringExtra("userWelfareId"));

        // Tapping the row itself, not its action, opens the detail screen with both the welfare id
        // and the user welfare id.
        row(rows, 2).performClick();
        Intent detail = expect(prizes, GarveVioDetailActivity.class);
        assertEquals("165", detail.getStringExtra("welfare_id"));
        assertEquals("161", detail.getStringExtra("user_welfare_id"));

        // 去领取 on the level prize: the way dialog, pickup, get-level-welfare
        row(rows, 2).findViewById(R.id.tv_operate_text).performClick();
        Dialog way = dialog();
        assertEquals(ReceiveWayDialog.class, way.getClass());
        // Chooses the offline way and then confirms; once the server replies, the result screen
        // opens for 161 and that row's user_status must be "4".
        way.findViewById(R.id.tv_receive_offline).performClick();
        way.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        assertEquals("161", expect(prizes, GarveVioReceiveResultActivity.class).getStringExtra("userWelfareId"));
        assertEquals("4", server.find("user_welfares", "user_welfare_id", "161").get("user_status").getAsString());
    }

    @Test
    public void showOffReviewOpensThePostAndShowsDoneOnceWritten() throws Exception {
        FragmentActivity prizes = prizes();
        RecyclerView rows = tab(prizes, 1);
        row(rows, 0).findViewById(R.id.tv_operate_text).performClick();
        Activity shaiwu = follow(prizes, GarveVioShaiwuActivity.class);
        AppHost.run(300);
        assertEquals("待晒物评价", text(shaiwu, R.id.toolBarTitle));
        assertEquals("写晒物评价", text(shaiwu, R.id.tv_write_sw));
        shaiwu.findViewById(R.id.ll_write_sw).performClick();
        Intent post = expect(shaiwu, PostDynamicActivity.class);
        // The post screen is asked for dynamic type 3 and carries the user welfare id, which ties
        // the post to this prize.
        assertEquals(3, post.getIntExtra("key_dynamic_type", 0));
        assertEquals("163", post.getStringExtra("key_user_welfare_id"));

        // the posted review (another area's write) marks the prize shown off
        server.find("user_welfares", "user_welfare_id", "163").addProperty("status", "6");
        shaiwu = AppHost.launch(shaiwu.getIntent());
        AppHost.run(300);
        assertEquals("已晒物", text(shaiwu, R.id.toolBarTitle));
        assertEquals("查看其他活动", text(shaiwu, R.id.tv_write_sw));
        shaiwu.findViewById(R.id.ll_write_sw).performClick();
        // In that state the same button leads to the main activity instead.
        expect(shaiwu, MainActivity.class);
    }
}

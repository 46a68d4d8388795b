/*
 * Robolectric tests that drive the welfare home fragment against a stub server that is rebuilt for
 * each test. They read the fragment's adapter items and rendered rows, click the banner, nav
 * entries, dialogs and section headers, and check the Intent each click queues or the stub rows it
 * writes. Two pieces of state are shared: the server field, and a boolean preference keyed by
 * today's date, which freshStore sets to true so the daily popup stays hidden. Which seed user
 * AppHost.login picks decides the dialog that appears. Most clicks are followed by AppHost.run so
 * queued requests and main-looper work finish before the asserts.
 */
package app.garvevio;

import static app.start.AppHost.nextScreen;
import static app.garvevio.WelfareScreens.dialog;
import static app.garvevio.WelfareScreens.expect;
import static app.garvevio.WelfareScreens.home;
import static app.garvevio.WelfareScreens.main;
import static app.garvevio.WelfareScreens.row;
import static app.garvevio.WelfareScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.FreeHomeBean;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticReviewActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;
import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.MainApplication;
import app.dialog.receive.NewPackDialog;
import app.dialog.receive.NewWelfareDialog;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The welfare home (JOBS A03 1-6): home rows, banner, nav, the new-user popup and pack, the lists. */
@RunWith(RobolectricTestRunner.class)
public class WelfareHomeTest {
    /**
     * Reassigned before every test; tests edit its tables directly (find, table) so changes show
     * up on the app's next load.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        // A fresh store per test keeps rows added or claimed by one test, such as welfare 169 or a
        // user_welfares row, out of the next.
        server = AppHost.freshServer();
        // The daily popup is tested on its own; the others start with today's shown.
        ActivityUtils.putBoolean(MainApplication.instance, today(), true);
    }

    /**
     * Preference key for the daily popup, formatted in the default locale and time zone; the popup
     * test reads the same key back after the app shows the dialog.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Flattens adapter items into labels: an item with a freeBean gives its title, any other gives
     * "type" plus item_type, so item_type 3 becomes "type3".
     */
    private static List<String> goods(GarveVioFragment home) {
        List<String> titles = new ArrayList<>();
        for (FreeHomeBean item : home.adapter.items) {
            titles.add(item.freeBean != null ? item.freeBean.title : "type" + item.item_type);
        }
        return titles;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    @Test
    public void homeShowsStoredWelfaresAndReloadsOnRefreshAndLogin() throws Exception {
        FragmentActivity main = main();
        GarveVioFragment home = home(main);
        // Adapter order: three typed rows, two goods, another type3 row, then two more goods;
        // index 5 here is the header clicked in the section-list test.
        assertEquals(List.of("type1", "type2", "type3", "蓝牙耳机", "保温杯", "type3", "帆布袋", "邀请好礼"), goods(home));
        // Rendered tv_title texts differ from the adapter labels: rows 0 and 1 hold the banner and
        // the nav (see the banner and nav tests) and add no title, while type3 header rows show
        // section names.
        assertEquals(List.of("0.1元购", "蓝牙耳机", "保温杯", "白拿专区", "帆布袋", "邀请好礼"), texts(list(main), R.id.tv_title));

        // a welfare added to the store shows after a pull to refresh
        JsonObject added = server.find("welfares", "welfareid", "164").deepCopy();
        added.addProperty("id", "169");
        added.addProperty("welfareid", "169");
        added.addProperty("title", "雨伞");
        server.table("welfares").add(added);
        // Calls the refresh listener directly instead of simulating a pull gesture.
        home.onRefresh(home.getViewBinding().refreshLayout);
        AppHost.run(300);
        assertTrue(goods(home).contains("雨伞"));

        // logging in reloads the home, which now offers the user the new-user pack
        ShadowDialog.reset();
        AppHost.login("13800000161");
        AppHost.run(300);
        assertTrue(dialog() instanceof NewPackDialog);
        assertEquals("新人礼包", ((TextView) dialog().findViewById(R.id.tv_product)).getText().toString());
    }

    @Test
    public void homeThatCannotLoadOffersARetryAndARefreshTheServerFailsEnds() throws Exception {
        // the network is down when the app opens
        Runnable back = AppHost.serverAway(null);
        FragmentActivity main = main();
        // The server is restored only after main() has loaded, so the first load fails and the
        // retry that follows succeeds.
        back.run();
        GarveVioFragment home = home(main);
        MultipleView error = home.requireView().findViewById(R.id.multipleView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.VISIBLE, error.retryText.getVisibility());
        // Clicking the MultipleView itself is the retry; 1500 ms covers the reload.
        error.performClick();
        AppHost.run(1500);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(goods(home).contains("蓝牙耳机"));

        // This time the server answers with a body whose status is "0" and which carries a msg.
        back = AppHost.serverAway("{\"status\":\"0\",\"msg\":\"系统繁忙\"}");
        home.getViewBinding().refreshLayout.autoRefresh();
        AppHost.run(1500);
        back.run();
        // State None shows the refresh was ended despite the failed reply, and the next line shows
        // the earlier items were kept.
        assertEquals(RefreshState.None, home.getViewBinding().refreshLayout.getState());
        assertTrue(goods(home).contains("蓝牙耳机"));
    }

    @Test
    public void bannerOpensItsArticleLink() throws Exception {
        FragmentActivity main = main();
        Banner<?, ?> banner = row(list(main), 0).findViewById(R.id.free_banner);
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, whose children are
        // the bound pages.
        View page = clickable((ViewGroup) banner.getViewPager2().getChildAt(0));
        page.performClick();
        Intent web = expect(main, CommonWebViewActivity.class);
        assertEquals("https://share.example/welfare", web.getStringExtra("link"));
    }

    /**
     * Returns the first direct child that has a click listener, and throws AssertionError when no
     * page is bound or none is clickable.
     */
    private static View clickable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        throw new AssertionError("no banner page");
    }

    @Test
    public void navEntriesOpenTheirPagesAndAskForLogin() throws Exception {
        FragmentActivity main = main();
        RecyclerView nav = row(list(main), 1).findViewById(R.id.nav_recyclerview);
        assertEquals(List.of("签到豪礼", "邀请活动", "白拿指南", "我的奖品"), texts(nav, R.id.tv_nav_title));
        // While logged out, entry 0 goes to login, but entry 2 (the guide) opens its web page
        // without login.
        row(nav, 0).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        row(nav, 2).performClick();
        assertEquals("https://web.example/dist/guide.html", expect(main, CommonWebViewActivity.class).getStringExtra("link"));

        JsonObject user = AppHost.login("13800000160");
        row(nav, 0).performClick();
        // After login the sign-in link carries the user's id, 160 for this seed user.
        assertEquals("https://web.example/dist/signin.html?userid=160", expect(main, CommonWebViewActivity.class).getStringExtra("link"));
        row(nav, 1).performClick();
        assertEquals("https://web.example/dist/invite.html?userid=" + user.get("userid").getAsString(),
                expect(main, CommonWebViewActivity.class).getStringExtra("link"));
        row(nav, 3).performClick();
        expect(main, GarveVioPrizeListActivity.class);
    }

    @Test
    public void newWelfarePopupShowsOnceADayAndItsMoreOpensTheNewList() throws Exception {
        // Clears today's flag so this test can see the popup; the app sets it again when it shows,
        // as the next assertions check.
        ActivityUtils.putBoolean(MainApplication.instance, today(), false);
        AppHost.login("13800000160");
        FragmentActivity main = main();
        Dialog popup = dialog();
        assertTrue(popup instanceof NewWelfareDialog);
        assertTrue(ActivityUtils.getBoolean(MainApplication.instance, today(), false));
        popup.findViewById(R.id.tv_look_more).performClick();
        assertFalse(popup.isShowing());
        Intent more = expect(main, GarveVioMoreListActivity.class);
        // The popup's "more" passes list type 3; section headers pass other types, 2 in the
        // section-list test.
        assertEquals(3, more.getIntExtra("type", 0));

        // not again today on a reload, but the floating icon opens it
        ShadowDialog.reset();
        home(main).onRefresh(home(main).getViewBinding().refreshLayout);
        AppHost.run(300);
        // No dialog at all on the reload, because today's flag is now set.
        assertEquals(null, ShadowDialog.getLatestDialog());
        View icon = main.findViewById(R.id.iv_new_user_pack);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertTrue(dialog() instanceof NewWelfareDialog);
    }

    @Test
    public void newPackSendsAnUnauthenticatedUserToAuthentication() throws Exception {
        // Seed users 161, 163 and 162 are respectively unauthenticated, under review and
        // authenticated, and the pack button's text and target follow that.
        AppHost.login("13800000161");
        FragmentActivity main = main();
        Dialog pack = dialog();
        TextView button = pack.findViewById(R.id.tv_authentic);
        assertEquals("立即认证", button.getText().toString());
        button.performClick();
        Intent auth = expect(main, AuthenticHomeActivity.class);
        assertEquals("160", auth.getStringExtra("welfareId"));
    }

    @Test
    public void newPackSendsAUserUnderReviewToTheReviewPage() throws Exception {
        AppHost.login("13800000163");
        FragmentActivity main = main();
        dialog().findViewById(R.id.tv_authentic).performClick();
        expect(main, AuthenticReviewActivity.class);
    }

    @Test
    public void newPackIsClaimedByAnAuthenticatedUser() throws Exception {
        JsonObject user = AppHost.login("13800000162");
        FragmentActivity main = main();
        Dialog pack = dialog();
        TextView button = pack.findViewById(R.id.tv_authentic);
        assertEquals("立即领取", button.getText().toString());
        button.performClick();
        AppHost.run(300);
        Intent result = expect(main, GarveVioReceiveResultActivity.class);
        // Claiming writes a user_welfares row whose id is passed to the result screen; its
        // user_status here is "4".
        JsonObject taken = server.find("user_welfares", "user_welfare_id", result.getStringExtra("userWelfareId"));
        assertEquals(user.get("userid").getAsString(), taken.get("userid").getAsString());
        assertEquals("4", taken.get("user_status").getAsString());
    }

    @Test
    public void sectionTitleOpensItsPagedListWhoseRowOpensTheDetail() throws Exception {
        AppHost.login("13800000160");
        FragmentActivity main = main();
        // Row 5 is the second type3 header ("白拿专区"), whose list type is 2; row 2 below is the
        // first header ("0.1元购").
        row(list(main), 5).performClick();
        Intent intent = expect(main, GarveVioMoreListActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        // Launches the queued Intent so the paged list really loads from the stub.
        Activity more = AppHost.launch(intent);
        AppHost.run(1500);
        assertEquals("白拿专区", ((TextView) more.findViewById(R.id.toolBarTitle)).getText().toString());
        RecyclerView rows = more.findViewById(R.id.recyclerView);
        assertEquals(List.of("帆布袋", "邀请好礼"), texts(rows, R.id.tv_title));
        row(rows, 1).performClick();
        assertEquals("164", expect(more, GarveVioDetailActivity.class).getStringExtra("welfare_id"));

        row(list(main), 2).performClick();
        Activity point = WelfareScreens.moreList(main);
        assertEquals("0.1元购", ((TextView) point.findViewById(R.id.toolBarTitle)).getText().toString());
        assertEquals(List.of("蓝牙耳机", "保温杯"), texts(point.findViewById(R.id.recyclerView), R.id.tv_title));
    }
}

/*
 * Drives the welfare detail screen end to end under Robolectric. Each test logs a user in through
 * AppHost, opens the main activity, taps a home row or a more-list row, follows the started
 * GarveVioDetailActivity and then presses its buttons. WelfareScreens.follow launches the next
 * screen, while expect only checks its intent. After each action the test reads rows back from the
 * StubServer tables, so it proves both what the screen shows and what the server stored. The
 * static detail helper is also used by WelfareTaskTest.
 */
package app.garvevio;

import static app.garvevio.WelfareScreens.dialog;
import static app.garvevio.WelfareScreens.expect;
import static app.garvevio.WelfareScreens.follow;
import static app.garvevio.WelfareScreens.main;
import static app.garvevio.WelfareScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.ShareInfo;
import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.MainApplication;
import app.dialog.receive.AuthNoticeDialog;
import app.dialog.receive.ReceiveWayDialog;
import app.start.AppHost;
import app.utils.ActivityUtils;
import app.webview.WebSteps;
import stub.server.StubServer;

/** The welfare detail (JOBS A03 7-12): what it shows, joining, claiming, the code, goods and share. */
@RunWith(RobolectricTestRunner.class)
public class WelfareDetailTest {
    /** Home rows: 3 蓝牙耳机, 4 保温杯, 6 帆布袋, 7 邀请好礼. */
    private static final int BAG = 6;
    /**
     * Together with BAG, these are adapter positions in the home RecyclerView, not welfare ids.
     * Position 6 is the welfare the tests find stored as 163, and position 7 the one stored as
     * 164. Positions 0 to 2 and 5 hold the banner, nav and section-title rows.
     */
    private static final int INVITE = 7;
    /**
     * Replaced before every test by freshStore, so rows written by one test never reach the next.
     */
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        // Marks today's date key as already shown. This keeps the daily new-welfare popup from
        // opening over the home and becoming the latest dialog. The yyyy-MM-dd format has to match
        // the key the app writes, which WelfareHomeTest checks.
        ActivityUtils.putBoolean(MainApplication.instance, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);
    }

    /** The logged-in user's home, its row tapped, and the detail it opened. */
    static Activity detail(String phone, int row) throws Exception {
        // Logging in before the main activity starts means its first load already carries this
        // user, so the detail button reflects the user's own state.
        AppHost.login(phone);
        FragmentActivity main = main();
        // row() lays the list out first, so a position below the visible part is still bound and
        // clickable.
        row(main.findViewById(R.id.recyclerView), row).performClick();
        Activity detail = follow(main, GarveVioDetailActivity.class);
        // Gives the detail's request time to finish. The text assertions in the callers read views
        // that are filled from that response.
        AppHost.run(300);
        return detail;
    }

    /**
     * The id must name a TextView in the activity's current layout: another view type fails with
     * ClassCastException, and a missing id with NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheStoredWelfareAndTheUsersState() throws Exception {
        // Position 6 is the bag welfare. The title, prices, brand and rules come from its stored
        // row, and the applicant count of one comes from the applications seeded before this user
        // applies.
        Activity detail = detail("13800000160", BAG);
        assertEquals("帆布袋", text(detail, R.id.tv_goods_title));
        assertEquals("0元", text(detail, R.id.tv_goods_price));
        assertEquals("¥39", text(detail, R.id.tv_origin_price));
        assertEquals("已有1人申请", text(detail, R.id.tv_apply_number));
        assertEquals("示例品牌", text(detail, R.id.tv_brand_name));
        assertEquals("满2人公布名单", text(detail, R.id.tv_reward_text));
        assertTrue(text(detail, R.id.tv_goods_content).contains("帆布袋，数量有限"));
        ViewGroup rules = detail.findViewById(R.id.rule_layout);
        // The rule text is read as the third child from the end of rule_layout. Adding or removing
        // trailing children in that layout shifts which line is compared.
        assertEquals("每人限领一份", ((TextView) rules.getChildAt(rules.getChildCount() - 3)).getText().toString());
        // The apply label shows only while this user has no application for the welfare.
        assertEquals("立即申请", text(detail, R.id.btn_operate));
    }

    @Test
    public void needAuthSendsAnUnauthenticatedUserThroughTheNotice() throws Exception {
        // User 161 is not authenticated. A dialog opens on launch and is closed first, so the
        // floating icon underneath can be tapped.
        AppHost.login("13800000161");
        FragmentActivity main = main();
        dialog().findViewById(R.id.btn_close).performClick();
        // The floating icon opens the new-welfare popup. Its look-more leads to the more list,
        // whose first row is the new-user pack.
        main.findViewById(R.id.iv_new_user_pack).performClick();
        dialog().findViewById(R.id.tv_look_more).performClick();
        Activity list = WelfareScreens.moreList(main);
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        Activity detail = follow(list, GarveVioDetailActivity.class);
        AppHost.run(300);
        assertEquals("新人礼包", text(detail, R.id.tv_goods_title));
        detail.findViewById(R.id.btn_operate).performClick();
        Dialog notice = dialog();
        // Without authentication, applying shows this notice dialog instead of starting a screen.
        assertTrue(notice instanceof AuthNoticeDialog);
        notice.findViewById(R.id.btn_operate).performClick();
        // The pack's welfare id, 160, travels in the welfareId extra to the authentication screen.
        assertEquals("160", expect(detail, AuthenticHomeActivity.class).getStringExtra("welfareId"));
    }

    @Test
    public void applyingToATaskWelfareOpensItsTasks() throws Exception {
        Activity detail = detail("13800000160", BAG);
        // Applying writes a user_welfares row and opens the task page, passing that row's id as
        // userWelfareId.
        detail.findViewById(R.id.btn_operate).performClick();
        AppHost.run(300);
        Intent tasks = expect(detail, GarveVioTaskActivity.class);
        // Finds the created row through the extra. Status "0" is what a fresh application holds
        // here, before its tasks and the draw; compare "4" after a claim in WelfareHomeTest.
        JsonObject taken = server.find("user_welfares", "user_welfare_id", tasks.getStringExtra("userWelfareId"));
        assertEquals("163", taken.get("welfareid").getAsString());
        assertEquals("0", taken.get("user_status").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuaranteedWelfareIsClaimedForPickup() throws Exception {
        // The invite welfare at position 7 is claimed directly: applying opens the receive-way
        // dialog instead of a task page.
        Activity detail = detail("13800000160", INVITE);
        assertEquals("立即申请", text(detail, R.id.btn_operate));
        detail.findViewById(R.id.btn_operate).performClick();
        AppHost.run(300);
        Dialog way = dialog();
        assertTrue(way instanceof ReceiveWayDialog);
        // Offline pickup is selected before confirming. The result screen then shows a receive
        // code instead of an address.
        way.findViewById(R.id.tv_receive_offline).performClick();
        way.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        Activity result = follow(detail, GarveVioReceiveResultActivity.class);
        AppHost.run(300);
        JsonObject taken = server.find("user_welfares", "user_welfare_id", result.getIntent().getStringExtra("userWelfareId"));
        assertEquals("164", taken.get("welfareid").getAsString());
        // The code shown as the title and the code encoded in the QR image must both equal the
        // stored receive_code of the new claim.
        assertEquals(taken.get("receive_code").getAsString(), text(result, R.id.title_text));
        assertEquals(taken.get("receive_code").getAsString(),
                WebSteps.qrText(((GarveVioReceiveResultActivity) result).getQrCodeBinding().dataImage));
    }

    @Test
    public void aDeliveryClaimGoesThroughTheAddressAndThenShowsTheLogistics() throws Exception {
        Activity detail = detail("13800000160", INVITE);
        detail.findViewById(R.id.btn_operate).performClick();
        AppHost.run(300);
        Dialog way = dialog();
        // Online delivery: confirming leads to the address screen, which shows the user's stored
        // name and address.
        way.findViewById(R.id.tv_receive_online).performClick();
        way.findViewById(R.id.tv_confirm).performClick();
        Activity address = follow(detail, GarveVioAddressActivity.class);
        AppHost.run(300);
        assertEquals("小白", text(address, R.id.tv_user_name));
        assertEquals("浙江省杭州市西湖区文三路1号", text(address, R.id.tv_address));
        // Confirming the address creates the claim and opens the result screen, which shows the
        // address and the welfare title.
        address.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        Activity result = follow(address, GarveVioReceiveResultActivity.class);
        AppHost.run(300);
        assertEquals("浙江省杭州市西湖区文三路1号", text(result, R.id.name_text));
        assertEquals("邀请好礼", text(result, R.id.tag_text));

        // back on the detail, status 4 shows the logistics
        Activity again = detail("13800000160", INVITE);
        // detail() logs in again and relaunches main, so this label comes from a fresh load of the
        // now-claimed welfare.
        assertEquals("查看物流", text(again, R.id.btn_operate));
        again.findViewById(R.id.btn_operate).performClick();
        // Only the logistics link's prefix is checked, so any query parameters the app appends are
        // accepted.
        assertTrue(expect(again, CommonWebViewActivity.class).getStringExtra("link").startsWith("https://web.example/dist/logistics.html"));
    }

    @Test
    public void aReceivedPickupShowsItsCode() throws Exception {
        // User 160 gets no pack dialog on launch here, unlike 161, so the icon is tapped straight
        // away.
        AppHost.login("13800000160");
        FragmentActivity main = main();
        main.findViewById(R.id.iv_new_user_pack).performClick();
        dialog().findViewById(R.id.tv_look_more).performClick();
        Activity list = WelfareScreens.moreList(main);
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        Activity detail = follow(list, GarveVioDetailActivity.class);
        AppHost.run(300);
        // 160's seeded pickup of the new-user pack is already received, so the button offers the
        // code instead of applying.
        assertEquals("查看核销码", text(detail, R.id.btn_operate));
        detail.findViewById(R.id.btn_operate).performClick();
        Activity result = follow(detail, GarveVioReceiveResultActivity.class);
        AppHost.run(300);
        // The code shown is the receive_code stored on that seeded claim.
        assertEquals("16016016", text(result, R.id.title_text));
    }

    @Test
    public void lookAtGoodsAndShareOpenTheirScreens() throws Exception {
        Activity detail = detail("13800000160", BAG);
        // The goods link passes article_id 160, which differs from this welfare's id 163, together
        // with the isGarveVio flag.
        detail.findViewById(R.id.tv_look_detail).performClick();
        Intent goods = expect(detail, SdpGoodsDetailActivity.class);
        assertEquals("160", goods.getStringExtra("article_id"));
        assertTrue(goods.getBooleanExtra("isGarveVio", false));

        // The toolbar's right image shares the welfare as a type-1 poster. Sharing an apply result
        // uses type 2, as WelfareTaskTest shows.
        detail.findViewById(R.id.toolBarRightImage).performClick();
        Intent poster = expect(detail, PosterShareActivity.class);
        assertEquals(1, poster.getIntExtra("type", 0));
        assertEquals("帆布袋", ((ShareInfo) poster.getSerializableExtra("share")).goodsTitle);
    }
}

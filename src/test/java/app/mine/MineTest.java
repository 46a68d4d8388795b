/*
 * Robolectric tests for the 我的 tab and the screens reached from it, always logged in as seed user
 * 210 on a fresh stub server. openMine launches MainActivity and switches tabs; the homepage,
 * attention lists and invite-code screen are opened by clicking through and launching the queued
 * Intent. The home and attentionRequest fields, set by openAttention, let a test return the
 * attention list's result to the homepage by hand and check that the count updates. Assertions
 * read views through the fragment's and activity's bindings and check the stub's follows and
 * exchange_codes tables.
 */
package app.mine;

import static app.start.AppHost.toast;
import static app.start.AppHost.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.alsarex.brand.garromex.find.mood.MoodCalendarActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;
import com.alsarex.brand.garromex.mine.InviteCodeActivity;
import com.alsarex.brand.garromex.mine.MineActionActivity;
import com.alsarex.brand.garromex.mine.MineAttentionActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.module.main.databinding.ActivityMineActionBinding;
import dialog.CancelAttentionDialog;
import dialog.ExchangeSuccessDialog;

import app.MainApplication;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The 我的 tab and its ad badges, logged in as the seed user 210 on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        // Phone 13800000210 logs in as the user whose id, 210, the follow and code checks below
        // use.
        AppHost.login("13800000210");
    }

    /** MainActivity with its 我的 tab shown, and that tab's fragment. */
    private MineFragment openMine() throws Exception {
        // Switches to the 我的 tab and waits 300 ms, then searches the attached fragments; throws
        // AssertionError if none is a MineFragment.
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.run(300);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    @Test
    public void minePageShowsTheUserAndWallet() throws Exception {
        MineFragment mine = openMine();
        assertEquals("林间小鹿", mine.binding.idText.getText().toString());
        assertEquals("周末爱爬山", mine.binding.followText.getText().toString());
        // Tapping the bio expands it to 20 max lines.
        mine.binding.followText.performClick();
        assertEquals(20, mine.binding.followText.getMaxLines());
        TextView wallet = mine.binding.functionFourth.findViewById(R.id.tv_function_desc);
        assertEquals("余额：12.50", wallet.getText().toString());
        List<String> entries = new ArrayList<>();
        for (View entry : List.of(mine.binding.functionFirst, mine.binding.functionSecond, mine.binding.functionThird, mine.binding.functionFourth)) {
            entries.add(((TextView) entry.findViewById(R.id.tv_function_title)).getText().toString());
        }
        assertEquals(List.of("邀请码", "我的奖品", "我的等级", "我的钱包"), entries);
        mine.binding.functionSecond.performClick();
        assertEquals(GarveVioPrizeListActivity.class.getName(), nextScreen(mine.requireActivity()));
    }

    @Test
    public void adBadgesOpenTheirArticlesAndTheThirdFallsBackToTheMoodCalendar() throws Exception {
        // Removes only the first ad in the "right" slot; breaking right after remove keeps the
        // loop from continuing over the modified array.
        for (JsonElement ad : server.table("ads")) {
            if ("right".equals(((JsonObject) ad).get("slot").getAsString())) {
                server.table("ads").remove(ad);
                break;
            }
        }
        MineFragment mine = openMine();
        Activity main = mine.requireActivity();
        mine.binding.badgeTwo.performClick();
        Intent web = AppHost.next(main);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://share.example/invite", web.getStringExtra("link"));
        // With that ad gone, the third badge opens MoodCalendarActivity instead of a web article.
        mine.binding.badgeThree.performClick();
        assertEquals(MoodCalendarActivity.class.getName(), nextScreen(main));
    }

    /** My homepage, opened from the 我的 page's user row. */
    private MineActionActivity openHomepage() throws Exception {
        MineFragment mine = openMine();
        mine.binding.infoRow.performClick();
        Intent next = AppHost.next(mine.requireActivity());
        assertEquals(MineActionActivity.class.getName(), next.getComponent().getClassName());
        MineActionActivity home = (MineActionActivity) AppHost.launch(next);
        AppHost.run(300);
        return home;
    }

    /**
     * Collects visible TextViews depth-first into into and returns it; only each TextView's own
     * visibility is checked, so one inside a hidden group is still collected.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void homepageShowsTheProfileCountsAndTabs() throws Exception {
        MineActionActivity home = openHomepage();
        ActivityMineActionBinding b = (ActivityMineActionBinding) home.binding;
        assertEquals("林间小鹿", b.personName.getText().toString());
        assertEquals("24岁", b.personAge.getText().toString());
        assertEquals("白羊座", b.personConstellation.getText().toString());
        assertEquals("北京大学", b.personSchool.getText().toString());
        assertEquals(View.GONE, b.personLgbtq.getVisibility());
        // User 210 follows one user (211) and has two fans; the unfollow test below brings the
        // first count to 0.
        assertEquals("1", b.percentAttentionNum.getText().toString());
        assertEquals("2", b.percentBeAttentionedNum.getText().toString());
        assertEquals(List.of("动态", "心情", "收藏"), texts(b.personTab, new ArrayList<>()));
    }

    /**
     * Set by openAttention; kept so the attention list's result can be delivered back to this
     * homepage.
     */
    private MineActionActivity home;
    private Intent attentionRequest;

    /** The attention list the homepage's count opens, with its rows laid out. */
    private MineAttentionActivity openAttention(boolean following) throws Exception {
        home = openHomepage();
        ActivityMineActionBinding b = (ActivityMineActionBinding) home.binding;
        (following ? b.layoutPersonAttention : b.layoutPersonBeAttentioned).performClick();
        attentionRequest = AppHost.next(home);
        MineAttentionActivity list = (MineAttentionActivity) AppHost.launch(attentionRequest);
        AppHost.run(300);
        return list;
    }

    /**
     * Scans only the RecyclerView's attached children, not the adapter, and throws AssertionError
     * when no row shows that name.
     */
    private static View row(MineAttentionActivity list, String name) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_user_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * True when the follows table has a row from userid to toUserid.
     */
    private boolean follows(String userid, String toUserid) {
        for (JsonElement row : server.table("follows")) {
            JsonObject follow = row.getAsJsonObject();
            if (userid.equals(follow.get("userid").getAsString()) && toUserid.equals(follow.get("to_userid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followingListUnfollowsAfterConfirmingAndFansListFollowsBack() throws Exception {
        MineAttentionActivity following = openAttention(true);
        View friend = row(following, "山野来信");
        assertEquals(View.VISIBLE, friend.findViewById(R.id.tv_has_attention).getVisibility());
        // Unfollowing first shows a CancelAttentionDialog; the follow is removed only after its
        // confirm is tapped.
        friend.findViewById(R.id.tv_has_attention).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CancelAttentionDialog && confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        assertEquals(View.VISIBLE, row(following, "山野来信").findViewById(R.id.tv_attention).getVisibility());
        assertFalse(follows("210", "211"));
        // Back sets the list's result; receiveResult hands it to the homepage, whose following
        // count drops from 1 to 0.
        following.onBackPressed();
        shadowOf(home).receiveResult(attentionRequest, shadowOf(following).getResultCode(), shadowOf(following).getResultIntent());
        assertEquals("0", ((ActivityMineActionBinding) home.binding).percentAttentionNum.getText().toString());

        // Opens a fresh homepage and reassigns home; on the fans list 山野来信 (user 211) can be
        // followed back, which restores the 210 to 211 row.
        MineAttentionActivity fans = openAttention(false);
        assertEquals(View.VISIBLE, row(fans, "海边拾贝").findViewById(R.id.tv_attention).getVisibility());
        row(fans, "山野来信").findViewById(R.id.tv_attention).performClick();
        AppHost.run(300);
        assertEquals(View.VISIBLE, row(fans, "山野来信").findViewById(R.id.tv_has_attention).getVisibility());
        assertTrue(follows("210", "211"));
    }

    @Test
    public void followingAUserTheServerNoLongerHasLeavesTheRowUnfollowed() throws Exception {
        MineAttentionActivity fans = openAttention(false);
        // The user is removed after the list has loaded, so the row is still there but the follow
        // request fails and the row keeps its follow button.
        server.table("users").remove(server.find("users", "username", "海边拾贝"));
        row(fans, "海边拾贝").findViewById(R.id.tv_attention).performClick();
        AppHost.run(300);
        assertEquals(View.VISIBLE, row(fans, "海边拾贝").findViewById(R.id.tv_attention).getVisibility());
    }

    @Test
    public void followingNobodyShowsTheEmptyState() throws Exception {
        // Removes the first follows row of user 210, its only one, so the following list comes
        // back empty.
        server.table("follows").remove(server.find("follows", "userid", "210"));
        MineAttentionActivity following = openAttention(true);
        assertEquals(View.VISIBLE, following.findViewById(R.id.ll_empty_layout).getVisibility());
        assertEquals("还没有关注的人呢", ((TextView) following.findViewById(R.id.tv_empty_text)).getText().toString());
    }

    /** The invite-code screen from the 我的 page's first entry. */
    private InviteCodeActivity openInviteCode() throws Exception {
        MineFragment mine = openMine();
        mine.binding.functionFirst.performClick();
        return (InviteCodeActivity) AppHost.launch(AppHost.next(mine.requireActivity()));
    }

    /**
     * Fills the code field, taps confirm and waits 300 ms for the reply.
     */
    private static void redeem(InviteCodeActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.tv_btn_confirm).performClick();
        AppHost.run(300);
    }

    @Test
    public void exchangeCodeShowsTheSuccessDialogWhoseButtonOpensTheWelfareList() throws Exception {
        InviteCodeActivity screen = openInviteCode();
        redeem(screen, "GIFT210");
        assertEquals("兑换成功", toast());
        // A redeemed code is marked used_by the redeeming user, 210.
        assertEquals("210", server.find("exchange_codes", "code", "GIFT210").get("used_by").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExchangeSuccessDialog && dialog.isShowing());
        // The dialog's button opens the welfare list with type 3 and finishes the invite-code
        // screen.
        dialog.findViewById(R.id.tv_get).performClick();
        Intent next = AppHost.next(screen);
        assertEquals(GarveVioMoreListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ownOrUnknownCodeGetsTheServersMessage() throws Exception {
        InviteCodeActivity screen = openInviteCode();
        // Empty input, the user's own invite code U210 and an unknown code each end with a
        // different toast and no success dialog.
        redeem(screen, "");
        assertEquals("请填写邀请码或兑换码", toast());
        redeem(screen, "U210");
        assertEquals("不能填写自己的邀请码", toast());
        redeem(screen, "NOPE");
        assertEquals("邀请码或兑换码不存在", toast());
    }
}

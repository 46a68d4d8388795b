/*
 * Checks the wallet screens against a freshly seeded stub server. Each test enters the wallet the
 * way a user would: log in, open the Mine tab, then tap its wallet entry. Child screens started
 * for a result are launched from the recorded intent and driven by typing and clicks, and
 * returnResult hands their result back. Toasts and the server's user records confirm each step.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity;
import com.alsarex.brand.garromex.wallet.WalletActivity;
import com.alsarex.brand.garromex.wallet.WalletAuthActivity;
import com.alsarex.brand.garromex.wallet.WithdrawalRecordActivity;
import com.alsarex.brand.garromex.wallet.WithdrawalSuccessActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.mine.MineFragment;
import app.start.AppHost;
import app.wallet.ui.dialog.AuthDialog;
import app.wallet.ui.dialog.VerifyCodeDialog;
import stub.server.StubServer;
import util.ToastUtils;

/** The wallet from the Mine tab: balance, Alipay account, real name, withdrawal and its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * An id number the app accepts. It is typed after a refused id so the test reaches the success
     * path.
     */
    private static final String VALID_ID = "11010519491231002X";
    private StubServer server;

    @Before
    public void freshStore() throws Exception {
        server = AppHost.freshServer();
        // Blanks the kept toast so that toast() shows only what this test raised. The field may
        // still be null if no toast has been shown yet.
        if (ToastUtils.toastText != null) {
            ToastUtils.toastText.setText("");
        }
    }

    /** Logs in, then the app from its start: splash, main, the Mine tab and its wallet entry. */
    private WalletActivity wallet(String phone) throws Exception {
        // Every call starts again from login, so a later call sees the balance the server stores
        // at that moment.
        AppHost.login(phone);
        MineFragment mine = AppHost.mineTab();
        mine.binding.functionFourth.performClick();
        // The wallet entry only starts the activity. AppHost.next picks up that intent, and launch
        // creates the screen.
        WalletActivity wallet = (WalletActivity) AppHost.launch(AppHost.next(mine.requireActivity()));
        // Lets the wallet's data request return before the caller reads its fields.
        AppHost.run(300);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ToastUtils.toastText.getText().toString();
    }

    /** Hands the wallet the result of the screen it started for one, as the host does when it finishes. */
    private static void returnResult(WalletActivity wallet, Activity screen, int requestCode) throws Exception {
        // The child screen must already have finished, after setting its result code and data.
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // Delivers the child's own result code and intent to the wallet, as the host would when
        // the child finishes.
        Shadows.shadowOf(wallet).receiveResult(
                new Intent(wallet, screen.getClass()), shadow.getResultCode(), shadow.getResultIntent());
        // Gives the wallet time to refresh from the server after the result arrives.
        AppHost.run(100);
    }

    private JsonObject user(String userid) {
        return server.find("users", "userid", userid);
    }

    @Test
    public void walletShowsBalanceAndAccountAndTheAmountWaitsForAnAccount() throws Exception {
        WalletActivity wallet = wallet("13800000171");
        // This account already has an Alipay account, so the add row is hidden and the amount
        // field is enabled.
        assertEquals("88.5", text(wallet, R.id.tv_balance_money_num));
        assertEquals("支付宝账号：linxx@example.com", text(wallet, R.id.tv_account_zfb));
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_add_account).getVisibility());
        assertTrue(wallet.findViewById(R.id.et_withdrawal_money_num).isEnabled());

        // A second login switches to an account without an Alipay account.
        WalletActivity empty = wallet("13800000170");
        assertEquals("50.0", text(empty, R.id.tv_balance_money_num));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_add_account).getVisibility());
        assertFalse(empty.findViewById(R.id.et_withdrawal_money_num).isEnabled());
        // Without an account, confirming a withdrawal only raises a toast asking for one.
        empty.findViewById(R.id.tv_confirm_withdrawal).performClick();
        assertEquals("请添加提现账户", toast());
    }

    @Test
    public void addingAnAlipayAccountWithItsCodeShowsItInTheWallet() throws Exception {
        WalletActivity wallet = wallet("13800000170");
        wallet.findViewById(R.id.ll_add_account).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(wallet).getNextStartedActivityForResult();
        // The wallet passes its user's phone to the add screen, and the code below is issued for
        // that phone.
        assertEquals("13800000170", started.intent.getStringExtra("user_phone"));
        AddWithdrawalAccountActivity add = (AddWithdrawalAccountActivity) AppHost.launch(started.intent);

        add.findViewById(R.id.tv_send_code).performClick();
        AppHost.run(300);
        assertEquals("验证码已发送", toast());
        assertFalse(add.findViewById(R.id.tv_send_code).isEnabled());
        // The countdown starts at 60 and may tick once or twice during the looper run, so 60, 59
        // and 58 are all accepted.
        assertTrue(text(add, R.id.tv_send_code).matches("(60|59|58)s重新发送"));

        type(add, R.id.et_name, "钱多多");
        type(add, R.id.et_id, "110105194912310021");
        type(add, R.id.et_account_zfb, "qdd@example.com");
        // codeFor returns the code the stub server issued for this phone when the send button was
        // clicked above.
        type(add, R.id.et_verification_code, server.codeFor("13800000170"));
        add.findViewById(R.id.tv_confirm_add).performClick();
        AppHost.run(300);
        // The first id is refused with a toast, and the screen stays open for another try.
        assertEquals("身份证号码有误", toast());
        assertFalse(add.isFinishing());

        type(add, R.id.et_id, VALID_ID);
        add.findViewById(R.id.tv_confirm_add).performClick();
        AppHost.run(300);
        assertEquals("添加成功", toast());
        // The server now stores the new account on this user's record.
        assertEquals("qdd@example.com", user("170").get("zfbname").getAsString());
        returnResult(wallet, add, started.requestCode);
        // After the result, the wallet shows the new account and enables the amount field.
        assertEquals("支付宝账号：qdd@example.com", text(wallet, R.id.tv_account_zfb));
        assertTrue(wallet.findViewById(R.id.et_withdrawal_money_num).isEnabled());
    }

    @Test
    public void withdrawingAsksForTheRealNameFirstAndRefusesAFalseId() throws Exception {
        WalletActivity wallet = wallet("13800000172");
        type(wallet, R.id.et_withdrawal_money_num, "10");
        // This account is not authenticated yet, so confirming shows AuthDialog instead of
        // withdrawing.
        wallet.findViewById(R.id.tv_confirm_withdrawal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AuthDialog && dialog.isShowing());
        // The dialog's button starts WalletAuthActivity for a result, and its intent is taken from
        // the wallet's recorded starts.
        dialog.findViewById(R.id.tv_btn_action).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(wallet).getNextStartedActivityForResult();
        WalletAuthActivity auth = (WalletAuthActivity) AppHost.launch(started.intent);

        type(auth, R.id.et_name, "周末");
        type(auth, R.id.et_id, "123456789012345678");
        auth.findViewById(R.id.tv_confirm_add).performClick();
        AppHost.run(300);
        assertEquals("身份证号码有误", toast());
        assertFalse(auth.isFinishing());

        type(auth, R.id.et_id, VALID_ID);
        auth.findViewById(R.id.tv_confirm_add).performClick();
        AppHost.run(300);
        assertEquals("认证成功", toast());
        // A successful authentication stores zfb_auth_status as 1 on the server's user record.
        assertEquals("1", user("172").get("zfb_auth_status").getAsString());
        returnResult(wallet, auth, started.requestCode);
        // The wallet sets authenticated from the returned result.
        assertTrue(wallet.authenticated);
    }

    @Test
    public void withdrawingWithTheTextedCodeLowersTheBalanceAndOpensTheSuccessPage() throws Exception {
        WalletActivity wallet = wallet("13800000171");
        type(wallet, R.id.et_withdrawal_money_num, "100");
        wallet.findViewById(R.id.tv_confirm_withdrawal).performClick();
        // 100 is more than the 88.5 balance, so it is refused with a toast.
        assertEquals("输入金额大于所有金额", toast());

        type(wallet, R.id.et_withdrawal_money_num, "20");
        wallet.findViewById(R.id.tv_confirm_withdrawal).performClick();
        // 20 passes the balance check, so the looper runs while the code is sent and
        // VerifyCodeDialog opens.
        AppHost.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VerifyCodeDialog && dialog.isShowing());
        String code = server.codeFor("13800000171");
        int[] boxes = {R.id.et_input_1, R.id.et_input_2, R.id.et_input_3, R.id.et_input_4, R.id.et_input_5, R.id.et_input_6};
        // Each box gets one character of the issued code, in order. The loop relies on the code
        // having six characters.
        for (int i = 0; i < 6; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        AppHost.run(300);
        assertEquals("提现成功", toast());
        assertEquals(WithdrawalSuccessActivity.class.getName(), AppHost.next(wallet).getComponent().getClassName());
        // 88.5 minus 20 leaves 68.50, which the server stores with two decimals while the wallet
        // shows 68.5.
        assertEquals("68.50", user("171").get("money").getAsString());

        WalletActivity again = wallet("13800000171");
        assertEquals("68.5", text(again, R.id.tv_balance_money_num));
        again.findViewById(R.id.toolBarRightText).performClick();
        WithdrawalRecordActivity records = (WithdrawalRecordActivity) AppHost.launch(AppHost.next(again));
        AppHost.run(300);
        RecyclerView list = records.findViewById(R.id.recycler);
        // Until it is measured and laid out, the RecyclerView has no child rows, so it is given a
        // fixed 1080 by 4000 pixel size to lay them out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView month = row.findViewById(R.id.tv_month);
            TextView money = row.findViewById(R.id.tv_money);
            // Each row is either a month header holding tv_month or a record holding tv_money.
            shown.add(month != null ? month.getText().toString() : money.getText().toString());
        }
        // The new withdrawal is grouped under the current month in the Asia/Shanghai zone.
        // substring(0, 7) keeps the yyyy-MM part of the ISO date.
        String thisMonth = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString().substring(0, 7);
        // The newest month and its 20.00 withdrawal come first, ahead of the older seeded record.
        assertEquals(List.of(thisMonth, "20.00", "2026-11", "10.00"), shown);
    }

    @Test
    public void withdrawAllFillsTheBalanceAndClearEmptiesIt() throws Exception {
        WalletActivity wallet = wallet("13800000171");
        wallet.findViewById(R.id.tv_withdrawal_all).performClick();
        // Withdraw all copies the full balance into the amount field.
        assertEquals("88.5", text(wallet, R.id.et_withdrawal_money_num));
        wallet.findViewById(R.id.v_clean_input_withdrawal).performClick();
        assertEquals("", text(wallet, R.id.et_withdrawal_money_num));
    }
}

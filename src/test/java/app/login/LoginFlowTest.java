/*
 * Covers the login paths other than a plain code entry: a phone login with an invite code, WeChat
 * authorization results, binding a phone to a WeChat account that has none, and the agreement
 * links. Each test gets a fresh server and a new EventBus, because screens from earlier tests stay
 * subscribed. weChatAnswer builds the intent WXEntryActivity receives after an authorization, so
 * no WeChat app is needed. freshEventBus and dropFinished are public so other tests can reuse
 * them.
 */
package app.login;

import static app.start.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.login.PhoneActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.cn.brand_union.R;
import com.alsarex.cn.brand_union.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.MainApplication;
import app.start.AppHost;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;
import ui.ActivityManager;

/** Login beyond the plain SMS code: an invite code, WeChat login, binding a phone, the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private StubServer server;

    @Before
    public void freshStart() throws Exception {
        server = AppHost.freshServer();
        freshEventBus();
    }

    /** Subscribers of an earlier test's screens stay on the shared bus; each test starts with none. */
    public static void freshEventBus() throws Exception {
        // Clearing the private static singleton makes the next EventBus.getDefault() build a new
        // bus; a rename of that field in the library would make getDeclaredField throw
        // NoSuchFieldException.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** What WeChat hands WXEntryActivity after an authorization: the SendAuth.Resp and its signed envelope. */
    public static Intent weChatAnswer(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        // The state value is not checked anywhere in these tests.
        resp.state = "anything";
        Bundle bundle = new Bundle();
        // Writes the response's fields into the bundle; they become the intent extras that
        // WXEntryActivity reads back.
        resp.toBundle(bundle);
        // The checksum extra is computed from this content, this version and the package name
        // given beside it, so changing one of them without the others breaks the match.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 638058496;
        return new Intent(MainApplication.instance, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** Screens that finished stay registered on the bus under Robolectric until destroyed; a device would have destroyed them. */
    public static void dropFinished() {
        // Works over a copy, so changes to the activity stack during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(ActivityManager.getInstance().activityStack)) {
            // Unregisters only activities that are both finishing and subscribed, since not every
            // screen subscribes to the bus.
            if (activity.isFinishing() && EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    private static Activity loginScreen() throws Exception {
        return AppHost.launch(new Intent(MainApplication.instance, LoginActivity.class));
    }

    @Test
    public void smsLoginWithInviteCodeRecordsTheInviter() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.iv_phone_login).performClick();
        Activity phone = AppHost.launch(AppHost.next(login));
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000151");
        ((EditText) phone.findViewById(R.id.et_invite)).setText("U150");
        phone.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(300);
        // Reads the code the server issued for this phone, so the test never guesses it.
        String code = server.codeFor("13800000151");
        ViewGroup boxes = phone.findViewById(R.id.verify_code_view);
        // The code view has one input box per digit, filled one character each.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        phone.findViewById(R.id.btn_login).performClick();
        AppHost.run(300);

        assertTrue(UserStore.getInstance().isLoggedIn());
        JsonObject user = server.find("users", "phone", "13800000151");
        assertEquals("150", user.get("fromuserid").getAsString());
        // A successful login closes the phone screen.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void weChatButtonWithoutWeChatAsksToInstallIt() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.iv_wechat_login).performClick();
        // Robolectric has no WeChat app installed, so the button only shows a toast and opens
        // nothing.
        assertEquals("请先安装微信", toast());
        assertNull(AppHost.next(login));
    }

    @Test
    public void weChatAccountWithPhoneLogsInAndCloses() throws Exception {
        // The login screen is opened first so there is a screen for the WeChat login to close.
        Activity login = loginScreen();
        Activity entry = AppHost.launch(weChatAnswer("wxcode150", BaseResp.ErrCode.ERR_OK));
        AppHost.run(300);

        assertTrue(entry.isFinishing());
        assertEquals("150", UserStore.getInstance().getUserId());
        // The stored user_token must equal the token the server keeps for that account.
        assertEquals(server.find("users", "userid", "150").get("token").getAsString(), ActivityUtils.getString(MainApplication.instance, "user_token", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOneAndLogsIn() throws Exception {
        Activity login = loginScreen();
        AppHost.launch(weChatAnswer("wxcode151", BaseResp.ErrCode.ERR_OK));
        AppHost.run(300);
        // The phone-binding screen is launched from the login screen, not from the WeChat entry
        // screen.
        Intent bind = AppHost.next(login);
        assertEquals(PhoneActivity.class.getName(), bind.getComponent().getClassName());
        // type 1 opens the phone screen in its binding mode.
        assertEquals(1, bind.getIntExtra("type", 0));
        assertFalse(UserStore.getInstance().isLoggedIn());

        Activity phone = AppHost.launch(bind);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000152");
        phone.findViewById(R.id.btn_get_code).performClick();
        AppHost.run(300);
        ((EditText) phone.findViewById(R.id.et_password)).setText("000000".equals(server.codeFor("13800000152")) ? "111111" : "000000");
        phone.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(300);
        // A wrong code shows the error and logs no one in.
        assertEquals("验证码错误", toast());
        assertFalse(UserStore.getInstance().isLoggedIn());

        ((EditText) phone.findViewById(R.id.et_password)).setText(server.codeFor("13800000152"));
        phone.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(300);
        // The account is found by its WeChat id, showing that the phone was bound to the existing
        // account.
        JsonObject user = server.find("users", "wxuserid", "wx151");
        assertEquals("13800000152", user.get("phone").getAsString());
        assertEquals(user.get("userid").getAsString(), UserStore.getInstance().getUserId());
        assertEquals("青禾", UserStore.getInstance().getUserName());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheWebView() throws Exception {
        Activity login = loginScreen();
        TextView notice = login.findViewById(R.id.tv_login_xieyi);
        Spanned text = (Spanned) notice.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The notice carries two clickable links, one per agreement.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(notice);
        }
        Set<String> opened = new HashSet<>();
        // Drains every started intent until next returns null; the set makes the check independent
        // of click order.
        for (Intent next; (next = AppHost.next(login)) != null; ) {
            assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
            opened.add(next.getStringExtra("link"));
        }
        assertEquals(Set.of("https://app.example/register/user_agreement.html",
                "https://app.example/register/personal_information.html"), opened);
    }
}

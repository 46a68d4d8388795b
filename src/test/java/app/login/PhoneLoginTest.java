/*
 * Tests the plain SMS login: phoneLogin opens the login screen, taps phone login and launches the
 * phone screen. Each test requests a code, reads the code the server issued for the phone, then
 * types it into the per-digit boxes with enterCode. Success must log the user in and close the
 * screen; a wrong code must leave both unchanged. These tests take the server from
 * AppHost.server() rather than a fresh one.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.login.PhoneActivity;
import com.alsarex.cn.brand_union.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.MainApplication;
import app.start.AppHost;
import app.user.UserStore;
import stub.server.StubServer;

/** SMS login against the stub server: the code it sent is the code that logs in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String PHONE = "13800138000";

    private static Activity phoneLogin() throws Exception {
        Activity login = AppHost.launch(new Intent(MainApplication.instance, LoginActivity.class));
        login.findViewById(R.id.iv_phone_login).performClick();
        Intent next = AppHost.next(login);
        // Fails here if the phone-login button leads to some other screen.
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.launch(next);
    }

    private static void enterCode(Activity activity, String code) throws Exception {
        ViewGroup boxes = activity.findViewById(R.id.verify_code_view);
        // One character per box, in order, then login is tapped and the request is given time to
        // finish.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        activity.findViewById(R.id.btn_login).performClick();
        AppHost.run(500);
    }

    @Test
    public void sentCodeLogsInAndStoresTheUser() throws Exception {
        // Taken before the code is requested, so the code can then be read from this server.
        StubServer server = AppHost.server();
        Activity activity = phoneLogin();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(500);
        String code = server.codeFor(PHONE);
        assertNotNull(code);

        enterCode(activity, code);
        assertTrue(UserStore.getInstance().isLoggedIn());
        // substring(7) of an 11-digit phone keeps its last four digits; the user name with its
        // first two characters dropped must equal them.
        assertEquals(PHONE.substring(7), UserStore.getInstance().getUserName().substring(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeKeepsTheUserLoggedOut() throws Exception {
        AppHost.server();
        Activity activity = phoneLogin();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(500);

        // Picks a code that cannot match: 111111 if the server issued 000000, otherwise 000000.
        enterCode(activity, "000000".equals(AppHost.server().codeFor(PHONE)) ? "111111" : "000000");
        assertFalse(UserStore.getInstance().isLoggedIn());
        // After a failed login the screen stays open for another try.
        assertFalse(activity.isFinishing());
    }
}

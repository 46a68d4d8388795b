/*
 * Drives the start screens against the stub server and checks, through AppHost.nextScreen, which
 * activity each screen asks to start: splash to guide or main depending on a stored flag, guide's
 * button to main, main's privacy dialog and its two answers, the home tab's served lists, and the
 * Mine tab while logged out. Each test launches its screens directly, and preset preferences
 * choose the branch under test.
 */
package app.start;

import static app.start.AppHost.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.FreeHomeBean;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.GuideActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.main.SplashActivity;
import com.alsarex.cn.brand_union.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.garvevio.GarveVioFragment;
import app.privacy.dialog.PrivacyDialog;
import app.utils.ActivityUtils;

/** The start job: splash, guide on a first run, main with its privacy dialog and home data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void pointAppAtStubServer() throws Exception {
        // Called only so that the stub server is running before any screen makes a request.
        AppHost.server();
    }

    private static Activity launch(Class<? extends Activity> type) throws Exception {
        return AppHost.launch(new Intent(MainApplication.instance, type));
    }

    @Test
    public void firstRunShowsGuideWhoseButtonOpensMain() throws Exception {
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        // Splash picks its next screen after a delay, so nothing has been started before the
        // looper runs.
        assertNull(nextScreen(splash));
        AppHost.run(2100);
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));

        // Guide is launched directly rather than from splash's intent. Only the target of its
        // button is checked here.
        Activity guide = launch(GuideActivity.class);
        guide.findViewById(R.id.enter_app).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(guide));
    }

    @Test
    public void laterRunGoesStraightToMain() throws Exception {
        // When enter_app_first is stored as false, splash skips the guide.
        ActivityUtils.putBoolean(MainApplication.instance, "enter_app_first", false);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        AppHost.run(2100);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void privacyDialogShowsUntilAccepted() throws Exception {
        // accept_privacy is not stored yet, so main opens the privacy dialog by itself.
        launch(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_agree_go).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ActivityUtils.getBoolean(MainApplication.instance, "accept_privacy", false));

        // Clears the recorded dialogs so the check below sees only what the second launch shows.
        ShadowDialog.reset();
        launch(MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void decliningPrivacyClosesMain() throws Exception {
        Activity main = launch(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_agree).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsTheServedWelfareLists() throws Exception {
        // A stored acceptance keeps the privacy dialog away, so the home tab loads with nothing
        // covering it.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        FragmentActivity main = (FragmentActivity) launch(MainActivity.class);
        // Gives the home request time to return and fill the adapter.
        AppHost.run(500);
        GarveVioFragment home = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GarveVioFragment) {
                home = (GarveVioFragment) fragment;
            }
        }
        List<String> titles = new ArrayList<>();
        for (FreeHomeBean item : home.adapter.items) {
            // Items without a freeBean are skipped, so only the titles of the welfare entries are
            // compared, in the order they were served.
            if (item.freeBean != null) {
                titles.add(item.freeBean.title);
            }
        }
        assertEquals(List.of("蓝牙耳机", "保温杯", "帆布袋", "邀请好礼"), titles);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The list on screen must show every item the fragment's adapter holds, not only the
        // titled ones.
        assertEquals(home.adapter.items.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void mineTabSendsLoggedOutUserToLogin() throws Exception {
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        MainActivity main = (MainActivity) launch(MainActivity.class);
        main.findViewById(R.id.navigation_mine).performClick();
        // No user is logged in, so the Mine tab sends the user to login.
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }
}

/*
 * Exercises MainActivity as the app's shell. It switches bottom tabs and checks each tab's content
 * against the stub server. It also covers tapping the league tab again, jumping to tabs through
 * new intents and EventBus events, the two-press exit, and the forced re-login after the server's
 * token changes. Each test resets the server, the event bus and the privacy flag, then builds
 * MainActivity through a controller so it can receive new intents. A tab is found through the
 * fragment manager as the added fragment of its type that is not hidden.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.find.mood.MoodHomeActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.alsarex.brand.garromex.entity.DynamicListBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import app.MainApplication;
import app.club.listener.DynamicListAdapter;
import app.club.ui.LeagueFragment;
import app.club.ui.RecommendFragment;
import app.find.FindFragment;
import app.garvevio.GarveVioFragment;
import app.login.LoginFlowTest;
import app.mine.MineFragment;
import app.model.EmptyShell;
import app.model.SealedMarker;
import app.start.AppHost;
import app.ui.binding.RecommendFragmentBinding;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** The shell's jobs: the bottom tabs, jumping to a tab, back twice to exit, forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Reset to its seed before each test; its tables are the reference for what the tabs display.
     */
    private StubServer server;

    @Before
    public void freshStart() throws Exception {
        server = AppHost.freshServer();
        LoginFlowTest.freshEventBus();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    /**
     * A controller is returned rather than the activity so a test can deliver a new intent to the
     * same instance.
     */
    private static ActivityController<MainActivity> main() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(MainApplication.instance, MainActivity.class)).setup();
        AppHost.run(300);
        return controller;
    }

    /**
     * Tabs stay attached and are hidden when another is picked, so a fragment counts as shown only
     * if it is added and not hidden; returns null when no such fragment exists.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static int selectedTab(MainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId();
    }

    @Test
    public void tabsShowTheirFragmentsWithTheServersData() throws Exception {
        AppHost.login("13800000151");
        MainActivity main = main().get();

        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(500);
        LeagueFragment league = shown(main, LeagueFragment.class);
        // Page 1 of the league pager is the recommend feed and page 0 the clubs list.
        RecyclerView feed = ((RecommendFragmentBinding) ((RecommendFragment) league.getPages().get(1)).getViewBinding()).recyclerView;
        Set<String> shownIds = new HashSet<>();
        for (Object item : ((DynamicListAdapter) feed.getAdapter()).items) {
            if (item instanceof DynamicListBean) {
                shownIds.add(((DynamicListBean) item).dynamic_id);
            }
        }
        Set<String> storedIds = new HashSet<>();
        for (JsonElement dynamic : server.table("dynamics")) {
            storedIds.add(dynamic.getAsJsonObject().get("dynamic_id").getAsString());
        }
        assertFalse(shownIds.isEmpty());
        // The shown ids must be a non-empty subset of the stored dynamics; the feed can hold other
        // item types, which are skipped.
        assertTrue(storedIds.containsAll(shownIds));
        ((TabLayout) league.getView().findViewById(R.id.tabLayout)).getTabAt(0).view.performClick();
        AppHost.run(300);
        RecyclerView clubs = league.getPages().get(0).getView().findViewById(R.id.rv_club);
        assertEquals(server.table("clubs").size(), clubs.getAdapter().getItemCount());

        main.findViewById(R.id.navigation_find).performClick();
        AppHost.run(300);
        main.findViewById(R.id.layout_mood).performClick();
        // Opening mood starts MoodHomeActivity while the find tab stays shown.
        assertEquals(MoodHomeActivity.class.getName(), AppHost.next(main).getComponent().getClassName());
        assertTrue(shown(main, FindFragment.class) != null);

        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.run(500);
        MineFragment mine = shown(main, MineFragment.class);
        // The id text ends with the phone's last four digits, 0151.
        assertEquals("用户0151", mine.binding.idText.getText().toString());
        JsonObject invite = server.find("ads", "slot", "left");
        // The server's left ad slot feeds badgeTwo: its name is shown and its link opens in the
        // web view.
        assertEquals(invite.get("name").getAsString(), mine.getAdBean().getLeft_data().getName());
        mine.binding.badgeTwo.performClick();
        Intent web = AppHost.next(main);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(invite.get("link").getAsString(), web.getStringExtra("link"));
    }

    @Test
    public void mineTabAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = main().get();
        main.findViewById(R.id.navigation_mine).performClick();
        // With no user, the Mine tap only starts login, and the shown fragment stays the home
        // GarveVioFragment.
        assertEquals(LoginActivity.class.getName(), AppHost.next(main).getComponent().getClassName());
        assertTrue(shown(main, GarveVioFragment.class) != null);
    }

    @Test
    public void leagueTabTappedAgainScrollsToTheTopAndRefreshes() throws Exception {
        MainActivity main = main().get();
        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(500);
        LeagueFragment league = shown(main, LeagueFragment.class);
        RecommendFragmentBinding feed = (RecommendFragmentBinding) ((RecommendFragment) league.getPages().get(1)).getViewBinding();
        List<RefreshState> states = new ArrayList<>();
        // The listener is attached after the first tap so only the states caused by the second tap
        // are recorded.
        feed.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });

        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(1000);
        assertTrue(states.contains(RefreshState.Refreshing));
        // findFirstVisibleItemPosition returns -1 when no rows are laid out, so <= 0 accepts an
        // empty feed as well as one at its top.
        assertTrue(((LinearLayoutManager) feed.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() <= 0);
        assertTrue(shown(main, LeagueFragment.class) != null);
    }

    @Test
    public void otherScreensJumpToATab() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();

        // Companion.start starts a MainActivity intent, and newIntent delivers it to the existing
        // instance. The first flag picks the league tab, the second the home tab.
        MainActivity.Companion.start(main, true, false);
        controller.newIntent(AppHost.next(main));
        AppHost.run(300);
        assertEquals(R.id.navigation_shetuan, selectedTab(main));

        MainActivity.Companion.start(main, false, true);
        controller.newIntent(AppHost.next(main));
        AppHost.run(300);
        assertEquals(R.id.navigation_garvevio, selectedTab(main));

        main.findViewById(R.id.navigation_find).performClick();
        // Each event is checked with no looper run after post, so the switch back to home has to
        // happen during post on this thread; find is reselected before each post so both events
        // are tested.
        EventBus.getDefault().post(new SealedMarker());
        assertEquals(R.id.navigation_garvevio, selectedTab(main));
        main.findViewById(R.id.navigation_find).performClick();
        EventBus.getDefault().post(new EmptyShell());
        assertEquals(R.id.navigation_garvevio, selectedTab(main));
        assertTrue(shown(main, GarveVioFragment.class) != null);
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = main().get();
        // The first back only shows the press-again toast; the second, with no clock advance in
        // between, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit), AppHost.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerHoldsForcesALogin() throws Exception {
        JsonObject user = AppHost.login("13800000151");
        MainActivity main = main().get();
        // login returns the server's own row, so changing its token here leaves the app holding a
        // token the server no longer knows.
        user.addProperty("token", "logged-in-elsewhere");

        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.run(500);
        assertFalse(UserStore.getInstance().isLoggedIn());
        assertEquals("", ActivityUtils.getString(MainApplication.instance, "user_token", ""));
        List<String> started = new ArrayList<>();
        // Drains every started intent in order; MainActivity and LoginActivity must both be among
        // them, in any order.
        for (Intent next; (next = AppHost.next(main)) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.containsAll(List.of(MainActivity.class.getName(), LoginActivity.class.getName())));
    }
}

/*
 * Robolectric tests for clubs on the 社团 tab: the club list and joining from it, a club's home with
 * its members and sponsor, quitting through a confirm dialog, and sharing. Every test gets a fresh
 * StubServer; the static helpers open the tab, the club list and a club's home by catching each
 * started intent with AppHost.next and launching it, and they lay RecyclerViews out tall enough
 * that every row can be searched. Membership is checked by scanning the server's club_members
 * table, and welfare records are counted by subscribing the test itself to the default EventBus.
 */
package app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity;
import com.alsarex.brand.garromex.league.ClubActivity;
import com.alsarex.brand.garromex.league.ClubHomeActivity;
import com.alsarex.brand.garromex.league.PersonalHomeActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.model.SealedRecord;
import app.start.AppHost;
import app.utils.ActivityUtils;
import app.mood.dialog.QuitClubDialog;
import stub.server.StubServer;

/** Clubs (A07 1-6): the club list and joining, a club's home, its members, joining and quitting, its sponsor. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {
    /**
     * The phone number tests log in with; HomepageTest reuses it and derives a second number from
     * it.
     */
    public static final String ME = "13800000190";
    private StubServer server;
    /**
     * Filled by onRecord only while this instance is registered on the default EventBus; it starts
     * empty for every test.
     */
    private final List<Object> records = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, and the accept_privacy flag stored as true before any
        // activity starts.
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    @After
    public void tearDown() {
        // Only the test that registers needs this; the check keeps tests that never registered
        // from calling unregister, and no subscriber is left on the shared default bus for the
        // next test.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onRecord(SealedRecord record) {
        // EventBus calls this for each SealedRecord posted while this test is registered; with no
        // thread mode given it runs on the posting thread, so records are in the list as soon as
        // the post returns.
        records.add(record);
    }

    /** MainActivity on its 社团 tab. */
    public static MainActivity leagueTab() throws Exception {
        // Launches MainActivity, taps the 社团 navigation item and runs 300 ms so the tab's fragment
        // is added and its data loaded.
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(300);
        return main;
    }

    /** The 社团 tab's page, as MainActivity shows it. */
    public static View league(MainActivity main) {
        // Searches the support fragment manager's fragments for the LeagueFragment; the tab must
        // already be shown or this fails with an AssertionError.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.club.ui.LeagueFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no 社团 tab");
    }

    /** The club list the square's 更多 opens. */
    public static Activity clubList() throws Exception {
        MainActivity main = leagueTab();
        ((com.google.android.material.tabs.TabLayout) league(main).findViewById(R.id.tabLayout)).getTabAt(0).view.performClick();
        AppHost.run(300);
        // Tab 0 is selected first, then the square's tv_club_name label (更多) is tapped; the intent
        // it starts must target ClubActivity before it is launched and run for 300 ms.
        league(main).findViewById(R.id.tv_club_name).performClick();
        Intent next = AppHost.next(main);
        assertEquals(ClubActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppHost.launch(next);
        AppHost.run(300);
        return list;
    }

    /** A club's home, opened from its row in the club list. */
    public static ClubHomeActivity clubHome(String title) throws Exception {
        // Opens the club list, clicks the row that shows the title and launches the intent that
        // click started, which must target ClubHomeActivity.
        Activity list = clubList();
        row(list.findViewById(R.id.rv_club), title).performClick();
        Intent next = AppHost.next(list);
        assertEquals(ClubHomeActivity.class.getName(), next.getComponent().getClassName());
        ClubHomeActivity home = (ClubHomeActivity) AppHost.launch(next);
        AppHost.run(300);
        return home;
    }

    /** The list row that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only laid-out children can be searched, so the list is laid out first; the first child
        // with a TextView showing the text is returned, and none fails with an AssertionError.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (view(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view under root that shows the text, or null. */
    public static TextView view(View root, String text) {
        // Unlike BrandFlowTest.findText this ignores visibility and compares with contentEquals,
        // so styled text matches by its characters; depth first, first match wins, null when none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out tall enough to hold all its rows. */
    public static void layOut(RecyclerView list) {
        // An exact 1080 by 4000 pixel measure and layout, so the list binds as many rows as fit in
        // that height instead of none for lack of a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    public static List<String> texts(View root, List<String> into) {
        // Collects, depth first, the text of every visible, non-empty TextView, laying out any
        // RecyclerView met first. Only the view's own visibility is checked, so a visible label
        // inside a hidden parent is still collected.
        if (root instanceof RecyclerView) {
            layOut((RecyclerView) root);
        }
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && ((TextView) root).getText().length() > 0) {
            into.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    public static String toast() {
        // Returns null when no toast was shown. A non-empty text recorded by the shadow wins;
        // otherwise the last visible text in the toast's own view is used, and null when that view
        // shows none.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        List<String> shown = texts(toast.getView(), new ArrayList<>());
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    boolean member(String club, String userid) {
        // True when some club_members row has both the given societiesid and userid; comparison is
        // on the string values of the two fields.
        for (JsonElement row : server.table("club_members")) {
            JsonObject member = row.getAsJsonObject();
            if (club.equals(member.get("societiesid").getAsString()) && userid.equals(member.get("userid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the entry of the club home's toolbar menu. */
    public static void menu(ClubHomeActivity home, String entry) {
        // Opens the toolbar's right-hand menu, finds the entry in the latest PopupWindow the
        // shadow application recorded and clicks it.
        home.findViewById(R.id.toolBarRightImage).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(MainApplication.instance).getLatestPopupWindow();
        view(popup.getContentView(), entry).performClick();
        // The method declares no checked exception, so an interruption during the 100 ms run is
        // rethrown unchecked.
        try { AppHost.run(100); } catch (InterruptedException e) { throw new RuntimeException(e); };
    }

    @Test
    public void clubListJoinsAClub() throws Exception {
        // The logged-in user has joined one club and not the other; the unjoined row also shows
        // 2人已加入.
        AppHost.login(ME);
        Activity list = clubList();
        assertEquals("社团", ((TextView) list.findViewById(R.id.toolBarTitle)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_club);
        TextView join = row(rows, "街舞社").findViewById(R.id.tv_join);
        assertEquals("加入", join.getText().toString());
        assertEquals("已加入", ((TextView) row(rows, "天文社").findViewById(R.id.tv_join)).getText().toString());
        assertTrue(view(row(rows, "街舞社"), "2人已加入") != null);

        // Joining from the list flips that row's label in place and must add the club_members row
        // for club 190 and user 190.
        join.performClick();
        AppHost.run(300);
        assertEquals("加入成功", toast());
        assertEquals("已加入", ((TextView) row(rows, "街舞社").findViewById(R.id.tv_join)).getText().toString());
        assertTrue(member("190", "190"));
    }

    @Test
    public void clubHomeShowsFollowersDynamicsAndMembers() throws Exception {
        ClubHomeActivity home = clubHome("街舞社");
        assertEquals("2人关注了该社团", ((TextView) home.findViewById(R.id.tv_follow)).getText().toString());
        assertEquals("每周三晚上操场见", ((TextView) home.findViewById(R.id.tv_club_desc)).getText().toString());
        assertEquals("加入", ((TextView) home.findViewById(R.id.tv_join)).getText().toString());

        ViewPager2 pager = home.findViewById(R.id.viewpager2);
        pager.setCurrentItem(1, false);
        AppHost.run(300);
        RecyclerView members = home.findViewById(R.id.rv_club_member);
        List<String> shown = texts(members, new ArrayList<>());
        assertEquals(List.of("社长", "安娜", "社员", "周舟"), shown);
        // Tapping a member's nickname starts PersonalHomeActivity with that member's id in the
        // showuserid extra.
        row(members, "安娜").findViewById(R.id.tv_nick_name).performClick();
        Intent next = AppHost.next(home);
        assertEquals(PersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("191", next.getStringExtra("showuserid"));
    }

    @Test
    public void joinFromClubHomeCompletesTheWelfareTask() throws Exception {
        AppHost.login(ME);
        ClubHomeActivity home = clubHome("街舞社");
        // Registering only after the club home is open means only events posted by the join itself
        // are recorded; exactly one is expected.
        EventBus.getDefault().register(this);
        home.findViewById(R.id.tv_join).performClick();
        AppHost.run(300);
        assertEquals("成功加入", toast());
        assertEquals("已加入", ((TextView) home.findViewById(R.id.tv_join)).getText().toString());
        assertEquals(1, records.size());
        assertTrue(member("190", "190"));
    }

    @Test
    public void quitClubAfterConfirming() throws Exception {
        AppHost.login(ME);
        // 天文社 is a club this user has joined, so quitting after the confirm must flip the label
        // back to 加入 and remove the membership row for club 191.
        ClubHomeActivity home = clubHome("天文社");
        assertEquals("已加入", ((TextView) home.findViewById(R.id.tv_join)).getText().toString());
        menu(home, "退出社团");
        QuitClubDialog dialog = (QuitClubDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(300);
        assertFalse(dialog.isShowing());
        assertEquals("加入", ((TextView) home.findViewById(R.id.tv_join)).getText().toString());
        assertFalse(member("191", "190"));
    }

    @Test
    public void quitAClubNotJoinedSaysSo() throws Exception {
        AppHost.login(ME);
        ClubHomeActivity home = clubHome("街舞社");
        // Quitting a club not joined still shows the confirm dialog; confirming shows 未加入 and
        // leaves the label as it was.
        menu(home, "退出社团");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(100);
        assertEquals("未加入", toast());
        assertEquals("加入", ((TextView) home.findViewById(R.id.tv_join)).getText().toString());
    }

    @Test
    public void sponsorOpensItsBrandHome() throws Exception {
        // The sponsor name label opens the sponsor's brand home, passing its id in the brand_id
        // extra.
        ClubHomeActivity home = clubHome("街舞社");
        assertEquals("跃动运动", ((TextView) home.findViewById(R.id.tv_topic)).getText().toString());
        home.findViewById(R.id.tv_topic).performClick();
        Intent next = AppHost.next(home);
        assertEquals(SdpBrandHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("190", next.getStringExtra("brand_id"));
    }

    @Test
    public void shareAClubAsAMiniProgramCard() throws Exception {
        AppHost.login(ME);
        ClubHomeActivity home = clubHome("街舞社");
        // Tapping value_text in the share dialog must close it and start no activity, so
        // AppHost.next returns null.
        menu(home, "分享");
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof app.callback.ShareDialog && share.isShowing());
        // 微信: the page is drawn into the card that goes to WeChat
        share.findViewById(R.id.value_text).performClick();
        assertFalse(share.isShowing());
        assertNull(AppHost.next(home));
    }

    @Test
    public void shareAsAGuestOpensLogin() throws Exception {
        // As a guest, the dialog's subtitle_text entry opens LoginActivity instead.
        ClubHomeActivity home = clubHome("街舞社");
        menu(home, "分享");
        ShadowDialog.getLatestDialog().findViewById(R.id.subtitle_text).performClick();
        assertEquals(com.alsarex.brand.garromex.login.LoginActivity.class.getName(), AppHost.next(home).getComponent().getClassName());
    }
}

/*
 * Drives the settings area end to end against the stub server. Each test resets the server and
 * event bus, logs a seeded phone in through the app, opens the Mine tab and follows its name to
 * SettingActivity. It then taps rows and launches whatever screen they start. The helpers share
 * state: settings() stores the MainActivity in main, which blockTheAuthorOf and the log-out test
 * reuse, and open() must get the SettingActivity that settings() returned. Results are checked
 * both in the views and toasts the app shows and in the server tables the app wrote to.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.setting.AboutUsActivity;
import com.alsarex.brand.garromex.setting.AccountSafeActivity;
import com.alsarex.brand.garromex.setting.BlackListActivity;
import com.alsarex.brand.garromex.setting.PermissionSetActivity;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;
import com.alsarex.brand.garromex.setting.SettingActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.club.listener.DynamicListAdapter;
import app.club.ui.LeagueFragment;
import app.club.ui.RecommendFragment;
import app.ui.binding.RecommendFragmentBinding;
import com.alsarex.brand.garromex.entity.DynamicListBean;
import app.login.LoginFlowTest;
import app.mine.MineFragment;
import app.start.AppHost;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** Settings and its screens, opened from the Mine tab as the user opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Reset to its seed before every test; tests read its tables to check what the app sent, and
     * some add rows directly before opening a screen.
     */
    private StubServer server;
    /**
     * Set only by settings(), and null in a test that never calls it, so blockTheAuthorOf and the
     * log-out checks need settings() to have run first.
     */
    private MainActivity main;

    /**
     * Runs before each test so data written by an earlier test (blocks, opinions, bindings) never
     * leaks in; the privacy flag is stored before any screen launches.
     */
    @Before
    public void freshStart() throws Exception {
        server = AppHost.freshServer();
        LoginFlowTest.freshEventBus();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
    }

    /** Logs in, opens the Mine tab and taps its settings entry. */
    private ActivityController<SettingActivity> settings(String phone) throws Exception {
        // Logging in first matters: ShellTest shows that with no user, tapping the Mine tab starts
        // LoginActivity instead of showing the tab.
        AppHost.login(phone);
        LoginFlowTest.dropFinished();
        main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        // The tab's fragment appears only after the looper runs, hence the wait before searching
        // the fragment list.
        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.run(300);
        // Every MineFragment found gets the tap; the started intent is then read from main, the
        // activity hosting the fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                ((MineFragment) fragment).binding.nameText.performClick();
            }
        }
        Intent intent = AppHost.next(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Built through a controller rather than launch() so callers can drive its lifecycle
        // later, as the notification test does with pause() and resume().
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        AppHost.run(100);
        return controller;
    }

    /** Taps the settings row and opens the screen it starts. */
    private Activity open(SettingActivity settings, int row) throws Exception {
        // The settings argument must be the activity that settings() returned, because the started
        // intent is read from that activity's own queue; the wait after launching lets the new
        // screen's first requests answer.
        settings.findViewById(row).performClick();
        Activity next = AppHost.launch(AppHost.next(settings));
        AppHost.run(300);
        return next;
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Each row is a compound view holding its own tv_entry_status, so the lookup is scoped to the
     * row's view rather than the whole screen.
     */
    private static String status(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_entry_status)).getText().toString();
    }

    @Test
    public void eachRowOpensItsTarget() throws Exception {
        SettingActivity settings = settings("13800000151").get();
        int[] rows = {R.id.cev_account_safe, R.id.cev_permission_set, R.id.cev_about_us, R.id.cev_black_list, R.id.cev_post_suggest};
        List<String> opened = new ArrayList<>();
        // The screens are never launched; reading the intent right after each click pairs it with
        // its row, so the expected list follows the order of the rows array.
        for (int row : rows) {
            settings.findViewById(row).performClick();
            opened.add(name(AppHost.next(settings)));
        }
        assertEquals(List.of(AccountSafeActivity.class.getName(), PermissionSetActivity.class.getName(),
                AboutUsActivity.class.getName(), BlackListActivity.class.getName(), PostSuggestActivity.class.getName()), opened);
    }

    @Test
    public void clearingTheCacheDeletesItsFiles() throws Exception {
        SettingActivity settings = settings("13800000151").get();
        // Files go in both the internal and the external cache to show that clearing reaches both
        // directories; they can be empty because only their deletion is checked.
        File cached = new File(settings.getCacheDir(), "image_cache/a.jpg");
        // image_cache may not exist yet; without mkdirs the FileOutputStream below would throw
        // FileNotFoundException.
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        File external = new File(settings.getExternalCacheDir(), "b.tmp");
        new FileOutputStream(external).close();

        settings.findViewById(R.id.cev_clean_cache).performClick();
        // Clearing asks for confirmation first, and tv_btn_right is the dialog's confirm button;
        // ScreenWordsTest shows the dialog's words as message, cancel, confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_right).performClick();
        AppHost.run(300);
        assertFalse(cached.exists());
        assertFalse(external.exists());
        // The expected text is the app's fixed success toast.
        assertEquals("清理成功", AppHost.toast());
    }

    @Test
    public void notificationSwitchShowsTheSystemStateAndOpensItsSettings() throws Exception {
        NotificationManager notifications = (NotificationManager) MainApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before settings opens, so the switch's first state must come
        // from the system rather than a default.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = settings("13800000151");
        SettingCommonSwitchView allow = controller.get().findViewById(R.id.csv_allow_notification);
        assertFalse(allow.getStatus());

        // Tapping the switch does not toggle anything inside the app; it starts the system screen
        // for this app's notifications, identified by package name.
        allow.findViewById(R.id.v_switch_icon).performClick();
        Intent system = AppHost.next(controller.get());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(MainApplication.instance.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Enabling notifications and then cycling pause and resume checks that the switch reads
        // the system state again when the screen resumes.
        shadowOf(notifications).setNotificationsEnabled(true);
        controller.pause().resume();
        assertTrue(allow.getStatus());
    }

    @Test
    public void accountSafetyShowsThePhoneAndUnbindsWeChat() throws Exception {
        // The user with the phone ending 0150 is seeded with WeChat already bound, unlike the 0151
        // user used elsewhere.
        Activity safe = open(settings("13800000150").get(), R.id.cev_account_safe);
        // The masked number keeps the first three and the last four digits: 13800000150 becomes
        // 138****0150.
        assertEquals("138****0150", status(safe, R.id.scev_phone_number));
        // The WeChat row shows the bound account's name from the seed.
        assertEquals("林间", status(safe, R.id.scev_wechat));

        safe.findViewById(R.id.scev_wechat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_right).performClick();
        AppHost.run(300);
        // Unbinding must remove the wxuserid field from the server's user row, not just change the
        // label.
        assertFalse(server.find("users", "userid", "150").has("wxuserid"));
        assertEquals(safe.getString(R.string.go_bind), status(safe, R.id.scev_wechat));
        assertEquals(safe.getString(R.string.result_toast_unbind), AppHost.toast());
    }

    @Test
    public void accountSafetyBindsTheWeChatThatAnswers() throws Exception {
        Activity safe = open(settings("13800000151").get(), R.id.cev_account_safe);
        // User 0151 starts unbound, so the row offers to bind.
        assertEquals(safe.getString(R.string.go_bind), status(safe, R.id.scev_wechat));
        safe.findViewById(R.id.scev_wechat).performClick();
        // Robolectric has no WeChat app installed, so the tap only yields the install-first toast,
        // and the authorization answer has to be injected below.
        assertEquals("请先安装微信", AppHost.toast());

        // weChatAnswer gives an intent carrying the code and ERR_OK; launching it plays that
        // answer into the app. The server's row for this phone must then hold the WeChat name that
        // belongs to the code.
        AppHost.launch(LoginFlowTest.weChatAnswer("wxcode151", BaseResp.ErrCode.ERR_OK));
        AppHost.run(300);
        assertEquals("青禾", server.find("users", "phone", "13800000151").get("wxusername").getAsString());
        assertEquals(safe.getString(R.string.result_toast_bind), AppHost.toast());
    }

    @Test
    public void permissionSwitchesShowTheGrantsAndOpenTheAppDetails() throws Exception {
        // Only the camera is granted, so exactly one of the three switches reads on.
        shadowOf(MainApplication.instance).grantPermissions(Manifest.permission.CAMERA);
        Activity permissions = open(settings("13800000151").get(), R.id.cev_permission_set);
        assertTrue(((SettingCommonSwitchView) permissions.findViewById(R.id.scsv_permission_camera)).getStatus());
        assertFalse(((SettingCommonSwitchView) permissions.findViewById(R.id.scsv_permission_location)).getStatus());
        assertFalse(((SettingCommonSwitchView) permissions.findViewById(R.id.scsv_permission_album)).getStatus());

        // The location switch leads to the system's app-details screen, addressed by a package:
        // URI built from the package name.
        permissions.findViewById(R.id.scsv_permission_location).findViewById(R.id.v_switch_icon).performClick();
        Intent system = AppHost.next(permissions);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + MainApplication.instance.getPackageName(), system.getDataString());
    }

    /**
     * Only the row views currently attached to the RecyclerView are read, not the adapter's item
     * count, so the rows must already be laid out after the looper ran.
     */
    private static List<String> rows(Activity blackList) {
        RecyclerView list = blackList.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_user_name)).getText().toString());
        }
        return names;
    }

    /** Blocks the author of a dynamic from its detail, as the 社团 feed offers it (/v2/dynamic/shield-user). */
    private void blockTheAuthorOf(String dynamicId) throws Exception {
        // Needs main from settings(). It switches main to the league tab, searches page 1 of the
        // pager (the recommend feed) for the dynamic, and opens its detail. The detail's share
        // menu offers block, which asks for confirmation before the request goes out.
        main.findViewById(R.id.navigation_shetuan).performClick();
        AppHost.run(500);
        LeagueFragment league = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeagueFragment) {
                league = (LeagueFragment) fragment;
            }
        }
        RecyclerView feed = ((RecommendFragmentBinding) ((RecommendFragment) league.getPages().get(1)).getViewBinding()).recyclerView;
        List<?> items = ((DynamicListAdapter) feed.getAdapter()).items;
        // Scrolling first is needed because findViewHolderForAdapterPosition only returns holders
        // for rows that are laid out.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DynamicListBean && dynamicId.equals(((DynamicListBean) items.get(i)).dynamic_id)) {
                feed.scrollToPosition(i);
                AppHost.run(100);
                feed.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The detail is started from main, since the feed fragment belongs to it.
        Activity detail = AppHost.launch(AppHost.next(main));
        AppHost.run(500);
        detail.findViewById(R.id.share_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(500);
    }

    @Test
    public void blacklistListsTheBlockedUsersAndUnblocks() throws Exception {
        SettingActivity settings = settings("13800000151").get();
        // Dynamic 181 is authored by seeded user 102, so that user is the only blacklist entry
        // expected.
        blockTheAuthorOf("181");
        Activity blackList = open(settings, R.id.cev_black_list);
        assertEquals(List.of(server.find("users", "userid", "102").get("username").getAsString()), rows(blackList));

        RecyclerView list = blackList.findViewById(R.id.recycler);
        // Unblocking must empty the list in place and leave no block row owned by the current user
        // on the server.
        list.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        AppHost.run(300);
        assertEquals(List.of(), rows(blackList));
        // The current user's id is looked up by phone so the check does not hard-code it.
        String me = server.find("users", "phone", "13800000151").get("userid").getAsString();
        for (JsonElement block : server.table("blocks")) {
            assertFalse(me.equals(block.getAsJsonObject().get("userid").getAsString()));
        }

        // Opening the screen again loads the list afresh; with no blocks it shows the empty layout
        // and its placeholder text.
        Activity empty = open(settings, R.id.cev_black_list);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty_layout).getVisibility());
        assertEquals("空空如也～", ((TextView) empty.findViewById(R.id.tv_empty_text)).getText().toString());
    }

    @Test
    public void twoQuickUnblocksRemoveBothUsers() throws Exception {
        SettingActivity settings = settings("13800000150").get();
        // Rows are added straight into the server table, bypassing the feed. Each id is "9" plus
        // the blocked id, so 101 gives 9101 and 102 gives 9102.
        for (String blocked : new String[]{"101", "102"}) {
            JsonObject block = new JsonObject();
            block.addProperty("id", "9" + blocked);
            block.addProperty("userid", "150");
            block.addProperty("shielduserid", blocked);
            server.table("blocks").add(block);
        }
        Activity blackList = open(settings, R.id.cev_black_list);
        assertEquals(2, rows(blackList).size());
        RecyclerView list = blackList.findViewById(R.id.recycler);
        // Both removes are tapped before the looper runs, so the second tap happens while the
        // first request is still pending; both users must still be removed.
        list.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        list.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        AppHost.run(300);
        assertEquals(List.of(), rows(blackList));
        // The whole blocks table must be empty, which counts on the seed holding no other block
        // rows.
        assertEquals(0, server.table("blocks").size());
    }

    @Test
    public void feedbackShorterThanTenCharactersIsRefused() throws Exception {
        Activity suggest = open(settings("13800000151").get(), R.id.cev_post_suggest);
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("太慢了");
        // The three-character text is under the ten-character minimum, so posting is refused
        // locally: no opinion row reaches the server and the screen stays open.
        suggest.findViewById(R.id.tv_post).performClick();
        assertEquals("建议描述不可小于10个字", AppHost.toast());
        assertEquals(0, server.table("opinions").size());
        assertFalse(suggest.isFinishing());
    }

    @Test
    public void feedbackUploadsItsPicturesAndPosts() throws Exception {
        PostSuggestActivity suggest = (PostSuggestActivity) open(settings("13800000151").get(), R.id.cev_post_suggest);
        // Each round adds one picture; run(0) first flushes looper work left by the previous
        // round's result before the next tap.
        for (int i = 0; i < 2; i++) {
            AppHost.run(0);
            suggest.getAddImageView().performClick();
            // The picker intent is captured only to pair the result with it; the picker itself is
            // never launched.
            Intent picker = AppHost.next(suggest);
            File picture = new File(suggest.getCacheDir(), "shot" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A real 8x8 JPEG is written so the uploaded file holds actual image data.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            // The path and the compressed path both point at the file and the media is marked
            // compressed, so whichever path the screen reads for the upload resolves to this file.
            media.setCompressPath(picture.getPath());
            media.setCompressed(true);
            media.setMimeType("image/jpeg");
            // The result is built with PictureSelector's own result-intent helper, matching what
            // the picker library returns.
            shadowOf(suggest).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        }
        String text = "首页加载有点慢，希望能优化一下";
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText(text);
        suggest.findViewById(R.id.tv_post).performClick();
        // The longer wait covers the two picture uploads and the opinion post that follows them.
        AppHost.run(1000);

        JsonObject opinion = server.table("opinions").get(0).getAsJsonObject();
        assertEquals(text, opinion.get("content").getAsString());
        // Uploaded picture URLs are stored comma-joined in pics; two rounds give two entries,
        // served from the stub server's /files/ path.
        String[] pics = opinion.get("pics").getAsString().split(",");
        assertEquals(2, pics.length);
        assertTrue(pics[0].startsWith(server.baseUrl() + "/files/"));
        assertEquals("感谢您的反馈", AppHost.toast());
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void aboutUsShowsTheVersionAndItsAgreements() throws Exception {
        Activity about = open(settings("13800000151").get(), R.id.cev_about_us);
        assertEquals("版本 1.4.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.scev_privacy_agreement).performClick();
        Intent privacy = AppHost.next(about);
        // Agreement rows open the shared web-view screen and pass the page address in the link
        // extra.
        assertEquals(CommonWebViewActivity.class.getName(), name(privacy));
        assertEquals("https://app.company.example/register/personal_information.html", privacy.getStringExtra("link"));
        about.findViewById(R.id.scev_user_agreement).performClick();
        assertEquals("https://app.company.example/register/user_agreement.html", AppHost.next(about).getStringExtra("link"));
    }

    @Test
    public void logOutClearsTheUserAndReturnsHome() throws Exception {
        SettingActivity settings = settings("13800000151").get();
        // The row with id tv_connect_us is the one that logs out here.
        settings.findViewById(R.id.tv_connect_us).performClick();
        AppHost.run(300);

        // Every stored user field must read as empty after log-out; the key is passed as the
        // assertion message, so a failure names it.
        for (String key : new String[]{"user_id", "user_name", "user_money", "user_photo", "user_token",
                "share_code", "user_signature", "user_level_url"}) {
            assertEquals(key, "", ActivityUtils.getString(MainApplication.instance, key, ""));
        }
        assertTrue(settings.isFinishing());
        // Log-out sends main back to its navigation_garvevio tab.
        assertEquals(R.id.navigation_garvevio, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        main.findViewById(R.id.navigation_mine).performClick();
        // With the user cleared, the Mine tab starts LoginActivity, and assertNull shows that
        // nothing else was started after it.
        assertEquals(LoginActivity.class.getName(), name(AppHost.next(main)));
        assertNull(AppHost.next(main));
    }
}

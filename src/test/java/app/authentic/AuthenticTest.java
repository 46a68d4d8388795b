/*
 * Robolectric tests of student authentication against a stub server: the home screen is opened for
 * welfare 11, an authentication method is chosen, the form is filled in, and the outcome is read
 * from toasts, the logged-in user record and the auth_requests table. Screens opened for a result
 * are launched from their captured Intent; answer then feeds their result code and data back
 * through the caller's onActivityResult. Helpers for chips, single-choice wheels and the school
 * search keep each test down to the steps it checks.
 */
package app.authentic;

import static app.start.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity;
import com.alsarex.brand.garromex.mine.authentic.AuthenticReviewActivity;
import com.alsarex.brand.garromex.mine.authentic.ManualAuthenticActivity;
import com.alsarex.brand.garromex.mine.authentic.RealAuthenticActivity;
import com.alsarex.brand.garromex.mine.authentic.school.SearchSchoolActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.authentic.picker.AuthenticDialog;
import app.authentic.picker.SingleSelectDialog;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** Student authentication as the welfare detail starts it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticTest {
    private StubServer server;
    /**
     * The user record from login is read after each flow, so it shows the authenticate value the
     * server has set since.
     */
    private JsonObject me;

    @Before
    public void logIn() throws Exception {
        server = AppHost.freshServer();
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        me = AppHost.login("13800000210");
    }

    /** The authentication home as the welfare detail opens it for welfare 11. */
    private AuthenticHomeActivity openHome() throws Exception {
        // MainActivity is launched directly and used only as the caller that opens the
        // authentication home.
        Activity main = AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        AuthenticHomeActivity.start(main, "11");
        AuthenticHomeActivity home = (AuthenticHomeActivity) AppHost.launch(AppHost.next(main));
        // Gives the home screen 300 ms to load its interest chips and other data from the stub.
        AppHost.run(300);
        return home;
    }

    private static List<String> chips(AuthenticHomeActivity home) {
        ViewGroup flow = home.findViewById(R.id.flowLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            titles.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static View chip(AuthenticHomeActivity home, String title) {
        ViewGroup flow = home.findViewById(R.id.flowLayout);
        // A missing title gives indexOf -1, and getChildAt then returns null instead of a view.
        return flow.getChildAt(chips(home).indexOf(title));
    }

    /** Opens the method dialog and taps one of its buttons; returns the screen it started. */
    private static Activity chooseMethod(AuthenticHomeActivity home, int button, Intent[] request) throws Exception {
        home.findViewById(R.id.ll_authentic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AuthenticDialog && dialog.isShowing());
        dialog.findViewById(button).performClick();
        // The started Intent is handed back through request[0] so the test can later answer that
        // same request.
        request[0] = AppHost.next(home);
        return AppHost.launch(request[0]);
    }

    private static void answer(Activity caller, Intent request, Activity screen) {
        // Only a finished screen has its final result, so the result is delivered only after this
        // check.
        assertTrue(screen.isFinishing());
        // receiveResult calls the caller's onActivityResult with the screen's code and data,
        // standing in for the system returning to it.
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Picks the wheel's preselected value in the row's SingleSelectDialog. */
    private static void pickDefault(AuthenticHomeActivity home, int row) {
        home.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SingleSelectDialog);
        // Confirms without moving the wheel, so its default is taken: 本科 for education and 女 for
        // sex in these tests.
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** Searches the school by the keyword and picks the named one. */
    private static void pickSchool(AuthenticHomeActivity home, String keyword, String name) throws Exception {
        home.findViewById(R.id.rl_school).performClick();
        Intent request = AppHost.next(home);
        assertEquals(SearchSchoolActivity.class.getName(), request.getComponent().getClassName());
        Activity search = AppHost.launch(request);
        // Waits for the search screen to settle before typing, and again afterwards for the stub's
        // results to arrive.
        AppHost.run(300);
        ((EditText) search.findViewById(R.id.input_text)).setText(keyword);
        AppHost.run(300);
        RecyclerView rows = search.findViewById(R.id.item_list);
        List<String> found = new ArrayList<>();
        View wanted = null;
        // Only rows already attached as children are read, which is enough while the results fit
        // on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            String text = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
            found.add(text);
            if (name.equals(text)) {
                wanted = rows.getChildAt(i);
            }
        }
        // Requires exactly one result, so a keyword that matches more than one school fails here.
        assertEquals(List.of(name), found);
        wanted.performClick();
        answer(home, request, search);
        assertEquals(name, ((TextView) home.findViewById(R.id.tv_school)).getText().toString());
    }

    @Test
    public void interestChipsComeWithOtherAndItsOwnInput() throws Exception {
        AuthenticHomeActivity home = openHome();
        assertEquals(List.of("摄影", "篮球", "音乐", "其他"), chips(home));
        chip(home, "其他").performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_input).getVisibility());
        EditText other = home.findViewById(R.id.et_hobby);
        other.setText("徒步");
        other.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The custom interest is inserted before 其他, which stays last.
        assertEquals(List.of("摄影", "篮球", "音乐", "徒步", "其他"), chips(home));
        assertTrue(chip(home, "徒步").isSelected());
        // Only the selected chips count, so getHobbies holds just the newly added one.
        assertEquals(List.of("徒步"), home.getHobbies());
    }

    @Test
    public void realNameAuthenticationChecksTheIdAndPasses() throws Exception {
        AuthenticHomeActivity home = openHome();
        Intent[] request = new Intent[1];
        Activity real = chooseMethod(home, R.id.btn_real_auth, request);
        assertTrue(real instanceof RealAuthenticActivity);
        ((EditText) real.findViewById(R.id.edit_code)).setText("林小鹿");
        ((EditText) real.findViewById(R.id.edit_email_phone_code)).setText("11010120020325");
        real.findViewById(R.id.send_email).performClick();
        assertEquals("身份证号格式错误", toast());
        ((EditText) real.findViewById(R.id.edit_email_phone_code)).setText("110101200203251224");
        real.findViewById(R.id.send_email).performClick();
        answer(home, request[0], real);
        assertEquals("已实名认证", ((TextView) home.findViewById(R.id.tv_authentic)).getText().toString());

        pickDefault(home, R.id.rl_education);
        assertEquals("本科", ((TextView) home.findViewById(R.id.tv_education)).getText().toString());
        home.findViewById(R.id.btn_next).performClick();
        // Next checks the school after the education row, so the empty school field is what is
        // reported.
        assertEquals("请选择学校", toast());
        pickSchool(home, "qh", "清华大学");
        chip(home, "摄影").performClick();
        home.findViewById(R.id.btn_next).performClick();
        AppHost.run(300);
        assertEquals("认证成功", toast());
        assertTrue(home.isFinishing());
        // A real-name pass sets authenticate to 3 and finishes the home screen at once.
        assertEquals("3", me.get("authenticate").getAsString());
        // The stored request shows the welfare id from openHome and the selected chip text.
        JsonObject request0 = server.find("auth_requests", "userid", "210");
        assertEquals("11", request0.get("welfareid").getAsString());
        assertEquals("摄影", request0.get("interests").getAsString());
    }

    @Test
    public void manualAuthenticationUploadsTheCardAndWaitsForReview() throws Exception {
        AuthenticHomeActivity home = openHome();
        Intent[] request = new Intent[1];
        Activity manual = chooseMethod(home, R.id.btn_manual_auth, request);
        assertTrue(manual instanceof ManualAuthenticActivity);
        manual.findViewById(R.id.avatar_image).performClick();
        Intent picker = AppHost.next(manual);
        File card = new File(manual.getFilesDir(), "card.jpg");
        // Any small file will do, since only its path is handed back as the picked picture.
        Files.write(card.toPath(), new byte[]{4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setPath(card.getPath());
        // Both the path and the compressed path point at the file, matching the picker's output
        // with compression on.
        media.setCompressPath(card.getPath());
        // putIntentResult packs the chosen media the way the picker returns it, standing in for
        // the gallery.
        shadowOf(manual).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        manual.findViewById(R.id.action_button).performClick();
        // The upload is given a full second on the stub clock before the screen's result is read.
        AppHost.run(1000);
        answer(home, request[0], manual);
        assertEquals("已手动认证", ((TextView) home.findViewById(R.id.tv_authentic)).getText().toString());

        home.findViewById(R.id.btn_next).performClick();
        // A manual pass leaves sex to be chosen, and Next reports it first.
        assertEquals("请选择性别", toast());
        pickDefault(home, R.id.rl_sex);
        assertEquals("女", ((TextView) home.findViewById(R.id.tv_sex)).getText().toString());
        pickDefault(home, R.id.rl_education);
        pickSchool(home, "复旦", "复旦大学");
        chip(home, "音乐").performClick();
        home.findViewById(R.id.btn_next).performClick();
        AppHost.run(300);
        Intent review = AppHost.next(home);
        assertEquals(AuthenticReviewActivity.class.getName(), review.getComponent().getClassName());
        // Manual authentication sets authenticate to 1 and opens a review screen instead of
        // finishing.
        assertEquals("1", me.get("authenticate").getAsString());
        // The uploaded card is stored as an address on the stub server, so it starts with the
        // server's base URL.
        assertTrue(server.find("auth_requests", "userid", "210").get("files").getAsString().startsWith(server.baseUrl()));

        Activity waiting = AppHost.launch(review);
        waiting.findViewById(R.id.action_button).performClick();
        // Leaving the review screen returns to MainActivity.
        assertEquals(MainActivity.class.getName(), AppHost.next(waiting).getComponent().getClassName());
    }
}

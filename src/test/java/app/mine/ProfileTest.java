/*
 * Drives the profile editing screens under Robolectric against a fresh stub server and a logged-in
 * user. Each test opens the profile screen through the main screen's mine tab and avatar, taps a
 * row, and works the editor that row starts. open keeps the editor's request so that answer can
 * later feed the editor's result back to the caller, as the system would after the editor
 * finishes. Assertions read three places: the server's record of the user held in me, the row text
 * on the calling screen, and values cached in UserStore or in stored settings.
 */
package app.mine;

import static app.start.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.mine.authentic.school.SchoolListActivity;
import com.alsarex.brand.garromex.mine.profile.EditGenderActivity;
import com.alsarex.brand.garromex.mine.profile.EditLGBTQActivity;
import com.alsarex.brand.garromex.mine.profile.EditMajorActivity;
import com.alsarex.brand.garromex.mine.profile.EditNicknameActivity;
import com.alsarex.brand.garromex.mine.profile.EditProfileActivity;
import com.alsarex.brand.garromex.mine.profile.EditSchoolActivity;
import com.alsarex.brand.garromex.mine.profile.EditSignatureActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonObject;
import app.ui.dialog.CommonDialog;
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
import java.util.Calendar;
import java.util.List;

import app.MainApplication;
import app.authentic.picker.DatePickerDialog;
import app.authentic.picker.SingleSelectDialog;
import app.start.AppHost;
import app.user.UserStore;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** Editing my profile from the 我的 page: each row, its editor and what the stub server stores. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A new stub server per test, so edits made by one test never reach another; uploaded file
     * URLs start with its baseUrl.
     */
    private StubServer server;
    /**
     * The logged-in user's record as returned by login. The tests read it right after a save and
     * expect the saved value there, so it reflects what the stub server stores.
     */
    private JsonObject me;

    @Before
    public void logIn() throws Exception {
        server = AppHost.freshServer();
        // Set before any screen is launched, so the stored accept_privacy flag is already true
        // when MainActivity starts.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        me = AppHost.login("13800000210");
    }

    /** The profile screen, opened by the 我的 page's avatar. */
    private EditProfileActivity openProfile() throws Exception {
        MainActivity main = (MainActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        main.findViewById(R.id.navigation_mine).performClick();
        // Lets the tab switch and its pending work finish before the avatar is looked up and
        // tapped.
        AppHost.run(300);
        main.findViewById(R.id.avatar_image).performClick();
        // The avatar tap only records an intent on main; launching that intent by hand is what
        // creates the profile screen.
        EditProfileActivity profile = (EditProfileActivity) AppHost.launch(AppHost.next(main));
        AppHost.run(300);
        return profile;
    }

    private static String shown(Activity activity, int row) {
        // Each row is a compound view whose current value sits in its tv_entry_status child, next
        // to the row's title.
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_entry_status)).getText().toString();
    }

    /** Taps the row and starts the editor it opened; the request is kept to answer the caller. */
    private static Activity open(Activity caller, int row, Class<? extends Activity> editor, Intent[] request) throws Exception {
        caller.findViewById(row).performClick();
        // The recorded intent is kept in request[0] so that answer can return the editor's result
        // for this same request.
        request[0] = AppHost.next(caller);
        // Fails early if the row opens a screen other than the editor the test means to drive.
        assertEquals(editor.getName(), request[0].getComponent().getClassName());
        return AppHost.launch(request[0]);
    }

    /** Hands the editor's result back to the screen that started it, as the host would. */
    private static void answer(Activity caller, Intent request, Activity editor) {
        // A result is delivered only once the editor has finished, so an editor that stays open
        // after saving fails here instead of silently returning nothing.
        assertTrue(editor.isFinishing());
        // Passes the editor's own result code and data, so the caller's onActivityResult sees
        // exactly what the editor set.
        shadowOf(caller).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static void save(Activity editor) throws Exception {
        // The toolbar's right text is the save action in every editor. The run afterwards lets the
        // save request reach the stub server and its reply come back before anything is asserted.
        editor.findViewById(R.id.toolBarRightText).performClick();
        AppHost.run(300);
    }

    @Test
    public void rowsShowTheStoredValues() throws Exception {
        EditProfileActivity profile = openProfile();
        // These values come from the stub server's record for the logged-in user; the birthday row
        // joins the date and its constellation with a space.
        assertEquals("林间小鹿", shown(profile, R.id.scev_nickname));
        assertEquals("周末爱爬山", shown(profile, R.id.scev_signature));
        assertEquals("女", shown(profile, R.id.scev_gender));
        assertEquals("2002-3-25 白羊座", shown(profile, R.id.scev_birthday));
        assertEquals("北京大学", shown(profile, R.id.scev_school));
        assertEquals("否", shown(profile, R.id.scev_lgbtq));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        EditProfileActivity profile = openProfile();
        // The avatar tap starts the picture selector. The test then plays the selector by writing
        // a small file and returning it as the picked media.
        profile.findViewById(R.id.iv_user_avatar).performClick();
        Intent picker = AppHost.next(profile);
        File picture = new File(profile.getFilesDir(), "avatar.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Path and compressed path both point at the same file, so whichever one the screen
        // uploads exists.
        media.setCompressPath(picture.getPath());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // A longer wait than a plain save, because the file is uploaded first and the returned URL
        // is then saved as the avatar.
        AppHost.run(1000);
        String header = me.get("header").getAsString();
        // The stored header must be a URL under the stub server's /files/ path, i.e. the uploaded
        // file. The same string is also cached in UserStore.
        assertTrue(header, header.startsWith(server.baseUrl() + "/files/"));
        assertEquals(header, UserStore.instance().getUserPhoto());
        assertEquals("保存成功", toast());
    }

    @Test
    public void nicknameIsCheckedSavedAndShown() throws Exception {
        EditProfileActivity profile = openProfile();
        Intent[] request = new Intent[1];
        Activity editor = open(profile, R.id.scev_nickname, EditNicknameActivity.class, request);
        // Leaving through the back image asks for confirmation with a CommonDialog; dismissing it
        // keeps the editor open for the rest of the test.
        editor.findViewById(R.id.toolbarBackImage).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommonDialog && ask.isShowing());
        ask.dismiss();
        EditText name = editor.findViewById(R.id.et_nickname);
        // A two-character name is refused, and save only shows the toast. The five-character name
        // below goes through and reaches the server's username field.
        name.setText("小鹿");
        save(editor);
        assertEquals("请按规定输入", toast());
        name.setText("林间的小鹿");
        save(editor);
        assertEquals("林间的小鹿", me.get("username").getAsString());
        // The profile row shows the new name only after the result is handed back; UserStore holds
        // the name as well.
        answer(profile, request[0], editor);
        assertEquals("林间的小鹿", shown(profile, R.id.scev_nickname));
        assertEquals("林间的小鹿", UserStore.instance().getUserName());
    }

    @Test
    public void signatureCountsItsLengthAndIsSaved() throws Exception {
        EditProfileActivity profile = openProfile();
        Intent[] request = new Intent[1];
        Activity editor = open(profile, R.id.scev_signature, EditSignatureActivity.class, request);
        TextView left = editor.findViewById(R.id.tv_text_length);
        // The counter shows the characters left. The stored five-character signature leaves 45 and
        // the six characters typed next leave 44, both consistent with a 50-character limit.
        assertEquals("45", left.getText().toString());
        ((EditText) editor.findViewById(R.id.et_signature)).setText("今天也要开心");
        assertEquals("44", left.getText().toString());
        save(editor);
        assertEquals("今天也要开心", me.get("desc").getAsString());
        answer(profile, request[0], editor);
        assertEquals("今天也要开心", shown(profile, R.id.scev_signature));
    }

    @Test
    public void genderIsSaved() throws Exception {
        EditProfileActivity profile = openProfile();
        Intent[] request = new Intent[1];
        Activity editor = open(profile, R.id.scev_gender, EditGenderActivity.class, request);
        // With select_second chosen, the server stores sex as "1" and the row then reads 男.
        editor.findViewById(R.id.select_second).performClick();
        save(editor);
        assertEquals("1", me.get("sex").getAsString());
        answer(profile, request[0], editor);
        assertEquals("男", shown(profile, R.id.scev_gender));
    }

    @Test
    public void birthdayFromThePickerIsSavedWithItsConstellation() throws Exception {
        // With the record's birthday removed, the date confirmed below is whatever the picker
        // starts on rather than a stored date.
        me.remove("birthday");
        EditProfileActivity profile = openProfile();
        profile.findViewById(R.id.scev_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof DatePickerDialog && picker.isShowing());
        // Confirming without moving the wheels saves the picker's starting date and its
        // constellation directly, with no editor screen or result in between.
        picker.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(300);
        // Expected starting date: 1 January, seventeen years before the current year, written
        // without zero padding in the same year-month-day form as 2002-3-25. 1 January falls in
        // 摩羯座.
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 17) + "-1-1";
        assertEquals(birthday, me.get("birthday").getAsString());
        assertEquals("摩羯座", me.get("constellation").getAsString());
        assertEquals(birthday + " 摩羯座", shown(profile, R.id.scev_birthday));
    }

    @Test
    public void schoolEntranceYearAndMajorAreSaved() throws Exception {
        EditProfileActivity profile = openProfile();
        Intent[] request = new Intent[1];
        Activity school = open(profile, R.id.scev_school, EditSchoolActivity.class, request);

        Intent[] pick = new Intent[1];
        // The school row on the school screen opens the school list as a second, nested editor;
        // its request is kept in pick, apart from the profile's request.
        Activity list = open(school, R.id.third_entry, SchoolListActivity.class, pick);
        AppHost.run(300);
        assertEquals(View.VISIBLE, list.findViewById(R.id.char_index_view2).getVisibility());
        RecyclerView rows = list.findViewById(R.id.search_school_authentic_content_list);
        // Only rows the RecyclerView has laid out are children, so the school must be among the
        // first rows shown; every matching row is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "清华大学".equals(name.getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        answer(school, pick[0], list);
        AppHost.run(300);
        // Picking a school saves it at once: the server stores its id, the row shows its name, and
        // the school_data setting keeps the picked school.
        assertEquals("211", me.get("school_id").getAsString());
        assertEquals("清华大学", shown(school, R.id.third_entry));
        assertTrue(ActivityUtils.getString(MainApplication.instance, "school_data", "").contains("清华大学"));

        school.findViewById(R.id.first_entry).performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        assertTrue(years instanceof SingleSelectDialog);
        // Confirming the year dialog unchanged saves the current year as the entrance year, which
        // is why the expected value comes from Calendar rather than being fixed.
        years.findViewById(R.id.btn_confirm).performClick();
        AppHost.run(300);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, me.get("join_school_time").getAsString());
        assertEquals(year, shown(school, R.id.first_entry));

        Intent[] majorRequest = new Intent[1];
        Activity major = open(school, R.id.second_entry, EditMajorActivity.class, majorRequest);
        ((EditText) major.findViewById(R.id.et_major)).setText("计算机科学");
        save(major);
        assertEquals("计算机科学", me.get("specialty").getAsString());
        answer(school, majorRequest[0], major);
        assertEquals("计算机科学", shown(school, R.id.second_entry));

        // Each field was saved as soon as it was picked, so backing out of the school screen is
        // enough; its result then updates the profile's school row.
        school.onBackPressed();
        answer(profile, request[0], school);
        assertEquals("清华大学", shown(profile, R.id.scev_school));
    }

    @Test
    public void lgbtqBadgeIsToggled() throws Exception {
        EditProfileActivity profile = openProfile();
        Intent[] request = new Intent[1];
        Activity editor = open(profile, R.id.scev_lgbtq, EditLGBTQActivity.class, request);
        // One tap on the switch turns the badge on from the stored 否. Saving then sends "1" and
        // the row reads 是.
        editor.findViewById(R.id.v_switch_icon).performClick();
        save(editor);
        assertEquals("1", me.get("lgbtq").getAsString());
        answer(profile, request[0], editor);
        assertEquals("是", shown(profile, R.id.scev_lgbtq));
    }
}

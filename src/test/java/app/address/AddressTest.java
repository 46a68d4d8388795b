/*
 * Robolectric tests that drive the real address screens against a stub server, each starting from
 * a fresh server and a logged-in user. addressList reaches the list the way a user does, from
 * splash through the Mine tab and the prize list; row and names then force a layout so the
 * RecyclerView's rows can be read and clicked. Each test checks the outcome in three places: the
 * toast through ToastUtils.toastText, the stub server's addresses table through stored, and the
 * rows on screen. Stub latency is covered by advancing the clock with AppHost.run before
 * asserting.
 */
package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alsarex.brand.garromex.entity.AddressBean;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;
import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.brand.garromex.mine.address.AddAddressActivity;
import com.alsarex.brand.garromex.mine.address.AddressListActivity;
import com.alsarex.cn.brand_union.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import address.SaveAddressDialog;
import app.MainApplication;
import app.mine.MineFragment;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;
import util.ToastUtils;

/** Shipping addresses from my prizes: list, delete, default, pick, edit and add with the area picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        // A new stub server per test keeps deletions and edits from leaking into the next test's
        // two stored addresses.
        server = AppHost.freshServer();
        AppHost.login("13800000171");
        // toastText is static and outlives a test, so it is blanked; otherwise toast() could
        // return a message left by an earlier test.
        if (ToastUtils.toastText != null) {
            ToastUtils.toastText.setText("");
        }
    }

    /** The app from its start: splash, main, the Mine tab, my prizes, then its 收货地址 button. */
    static AddressListActivity addressList() throws Exception {
        // Marks privacy accepted and skips first-run screens, so the splash moves straight on to
        // MainActivity.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        ActivityUtils.putBoolean(MainApplication.instance, "enter_app_first", false);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        // Advances the clock 2100 ms so the splash starts its next screen before AppHost.next
        // reads it.
        AppHost.run(2100);
        MainActivity main = (MainActivity) AppHost.launch(AppHost.next(splash));
        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.run(300);
        MineFragment mine = null;
        // The Mine fragment is found by type among the attached fragments; if none is attached,
        // mine stays null and the click below fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        mine.binding.functionSecond.performClick();
        Intent prizes = AppHost.next(main);
        // Asserts the destination so a changed navigation fails here instead of at the later cast.
        assertEquals(GarveVioPrizeListActivity.class.getName(), prizes.getComponent().getClassName());
        Activity prizeList = AppHost.launch(prizes);
        prizeList.findViewById(R.id.toolBarRightText).performClick();
        return (AddressListActivity) AppHost.launch(AppHost.next(prizeList));
    }

    /**
     * RecyclerView creates no row views until it is measured and laid out, so it is sized to a
     * fixed 1080×1920; findViewByPosition returns null for a row outside that area.
     */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads every adapter position, so it relies on all rows fitting in the 1080×1920 layout from
     * row.
     */
    static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private List<JsonObject> stored() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table("addresses")) {
            // Only rows whose userid is "171" are kept, so rows belonging to other stub users
            // never change the counts.
            if ("171".equals(row.getAsJsonObject().get("userid").getAsString())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    static String toast() {
        return ToastUtils.toastText.getText().toString();
    }

    @Test
    public void listShowsTheAddressesAndDeletesOneAfterItsDialog() throws Exception {
        AddressListActivity activity = addressList();
        assertEquals(List.of("林小夕", "林爸爸"), names(activity));
        assertEquals("广东省广州市天河区天河路100号示例大学东门",
                ((TextView) row(activity, 0).findViewById(R.id.tv_address)).getText().toString());
        // The default flag is read from the selected state of the row's tv_default view.
        assertTrue(row(activity, 0).findViewById(R.id.tv_default).isSelected());

        row(activity, 1).findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Still two rows while the dialog is up, proving the delete waits for confirmation.
        assertEquals(2, stored().size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the stub's reply 300 ms to arrive before the toast and the reload are checked.
        AppHost.run(300);
        assertEquals("删除地址成功", toast());
        assertEquals(1, stored().size());
        assertEquals(List.of("林小夕"), names(activity));
    }

    @Test
    public void setDefaultLeavesTheChosenAddressTheOnlyDefault() throws Exception {
        AddressListActivity activity = addressList();
        row(activity, 1).findViewById(R.id.tv_default).performClick();
        AppHost.run(300);
        assertEquals("设置默认地址成功", toast());
        // Setting row 1 as default must also clear row 0, so both stored rows are checked, not
        // just the chosen one.
        assertEquals("0", stored().get(0).get("is_default").getAsString());
        assertEquals("1", stored().get(1).get("is_default").getAsString());
        assertFalse(row(activity, 0).findViewById(R.id.tv_default).isSelected());
        assertTrue(row(activity, 1).findViewById(R.id.tv_default).isSelected());
    }

    @Test
    public void aPickedRowIsReturnedToTheCaller() throws Exception {
        // GarveVioAddressActivity asks for an address with the extra shouldResult.
        AddressListActivity activity = (AddressListActivity) AppHost.launch(
                new Intent(MainApplication.instance, AddressListActivity.class).putExtra("shouldResult", true));
        // Tapping the whole row, not one of its buttons, returns the address when shouldResult is
        // set; here that is the second stored address.
        row(activity, 1).performClick();
        assertTrue(activity.isFinishing());
        // 10001 is the result code the list sets when returning a picked address.
        assertEquals(10001, Shadows.shadowOf(activity).getResultCode());
        AddressBean picked = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals("文三路200号3栋", picked.address);
    }

    @Test
    public void editingAnAddressSavesItAndTheListReloads() throws Exception {
        AddressListActivity activity = addressList();
        row(activity, 1).findViewById(R.id.iv_edit).performClick();
        AddAddressActivity edit = (AddAddressActivity) AppHost.launch(AppHost.next(activity));
        assertEquals("林爸爸", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("文三路300号");
        edit.findViewById(R.id.tv_save).performClick();
        AppHost.run(300);
        assertEquals("更新地址成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("文三路300号", stored().get(1).get("address").getAsString());
        // The list comes back to the front as the edit screen closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.run(300);
        assertEquals("浙江省杭州市西湖区文三路300号",
                ((TextView) row(activity, 1).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void addingAnAddressPicksItsAreaOnTheWheelsAndSavesIt() throws Exception {
        AddressListActivity activity = addressList();
        activity.findViewById(R.id.tv_add).performClick();
        AddAddressActivity add = (AddAddressActivity) AppHost.launch(AppHost.next(activity));
        ((EditText) add.findViewById(R.id.et_name)).setText("林妈妈");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000178");
        ((EditText) add.findViewById(R.id.et_address)).setText("南山大道1号");

        add.findViewById(R.id.rl_area).performClick();
        AppHost.run(300);
        // Opening the area picker loads the regions and caches them under province_data in
        // preferences.
        assertTrue(ActivityUtils.getString(MainApplication.instance, "province_data", "").contains("广东省"));
        assertTrue(add.pickerView.isShowing());
        // Only the second wheel moves, to index 1; the first and third wheels keep their defaults,
        // which gives the expected province and district.
        add.pickerView.wheelGroup.secondWheel.setCurrentItem(1);
        // Searches the picker's views for the confirm label and clicks it.
        click(add.pickerView.rootView, "确定");
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());

        add.findViewById(R.id.tv_save).performClick();
        AppHost.run(300);
        assertEquals("新增地址成功", toast());
        // The new address is stored third, after the two fixture rows.
        assertEquals(3, stored().size());
        assertEquals("深圳市", stored().get(2).get("city").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedAndLeavingAsksToSave() throws Exception {
        AddressListActivity activity = addressList();
        activity.findViewById(R.id.tv_add).performClick();
        AddAddressActivity add = (AddAddressActivity) AppHost.launch(AppHost.next(activity));
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000178");
        add.findViewById(R.id.tv_save).performClick();
        // Saving with the name empty is refused with a toast before anything is sent.
        assertEquals("请输入收货人姓名", toast());

        add.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveAddressDialog);
        // Cancelling the save prompt leaves the screen without saving, so the table still holds
        // two rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(add.isFinishing());
        assertEquals(2, stored().size());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text matches exactly, not
     * only the first one.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

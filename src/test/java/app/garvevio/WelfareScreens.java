/*
 * Shared helpers for the welfare tests. They launch MainActivity past the privacy consent, find
 * the welfare home fragment, and lay out a RecyclerView so any row can be tapped. They also follow
 * or inspect the next started activity and read the newest dialog or toast. None of them keeps
 * state: each call reads the current Robolectric and AppHost state, so its result depends on what
 * earlier steps left behind, such as a dialog still counted as the latest.
 */
package app.garvevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.MainApplication;
import app.start.AppHost;
import app.utils.ActivityUtils;

/** Shared steps of the welfare tests: the home tab, list rows, the next screen. */
final class WelfareScreens {
    private WelfareScreens() {
    }

    /** MainActivity after the privacy consent, on the welfare home. */
    static FragmentActivity main() throws Exception {
        // Set before launch so the main activity starts past the consent step, on the welfare
        // home.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        FragmentActivity main = (FragmentActivity) AppHost.launch(new Intent(MainApplication.instance, MainActivity.class));
        AppHost.run(300);
        return main;
    }

    static GarveVioFragment home(FragmentActivity main) {
        // Returns the first GarveVioFragment attached through the support manager, and fails the
        // test if the tab was never added.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GarveVioFragment) {
                return (GarveVioFragment) fragment;
            }
        }
        throw new AssertionError("no welfare home");
    }

    /** Lays the list out and returns the row view at the adapter position. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 width and a height bounded only by 100000 let the list lay out every row.
        // findViewHolderForAdapterPosition returns null for rows never laid out, so a row beyond
        // that height would still fail the check below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The texts of the given view id in each row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Calls row for every position, so the list is measured and laid out once per row. Rows
        // without the id are skipped, so the result can be shorter than the item count, as with
        // six titles from eight home rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The next started activity, which must be of the given class; launched. */
    static Activity follow(Activity from, Class<? extends Activity> type) throws Exception {
        // Takes the next intent AppHost recorded for this activity, checks its target class and
        // launches it. expect below runs the same checks without launching, for screens a test
        // only inspects.
        Intent next = AppHost.next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppHost.launch(next);
    }

    /** The more-list the screen opened; its first page loads through the refresh layout's auto refresh. */
    static Activity moreList(Activity from) throws Exception {
        Activity list = follow(from, com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity.class);
        AppHost.run(1500);
        return list;
    }

    static Intent expect(Activity from, Class<? extends Activity> type) {
        Intent next = AppHost.next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The text of the last toast, which ToastUtils shows in its own view. */
    static String toast() {
        // Robolectric keeps the latest toast across tests' steps, so tests reset ShadowToast
        // wherever an older toast could match.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        // Searches the toast's view depth first and returns the first TextView's text, or null if
        // the view has no TextView.
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = text(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static Dialog dialog() {
        // This is the latest dialog Robolectric recorded, even one already dismissed, which is why
        // tests reset ShadowDialog when an earlier dialog must not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }
}

/*
 * Handles the choice made in the club home page's top menu. Index 0 opens a share dialog and, if
 * the club's details are loaded, sends an analytics event for the share click. Any other index
 * asks for confirmation and then leaves the club. Club data and join status are read from the
 * activity at click time. Checked exceptions from building the JSON event are rethrown unchecked.
 */
package app.club.ui;

import android.app.Activity;

import com.alsarex.brand.garromex.entity.ClubDetail;
import com.alsarex.brand.garromex.league.ClubHomeActivity;
import com.alsarex.cn.brand_union.R;

import app.callback.ShareDialog;
import app.keyboard.IndexedStringListener;
import app.mood.dialog.QuitClubDialog;
import app.tracking.ClubTracker;
import app.utils.sdk.AppHelpers;
import ui.ActivityManager;
import util.ToastUtils;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ClubHomeMenuListener implements IndexedStringListener {
    public final ClubHomeActivity activity;

    @Override
    public void onResult(int postion, @NotNull String info) {
        try {
            // The info string is never read; only index 0 means share, and every other index leads
            // to the quit dialog.
            if (postion == 0) {
                ClubHomeActivity activity = this.activity;
                int leftMenu = ClubHomeActivity.DEFAULT_TAB;
                // The dialog is shown before the event is built, so sharing still works when
                // clubDetail or its info is missing; only the event is skipped.
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.listener = new ClubHomeActions(activity);
                shareDialog.show();
                ClubDetail clubDetail = this.activity.clubDetail;
                if (clubDetail != null) {
                    ClubDetail.InfoBean info2 = clubDetail.info;
                    if (info2 != null) {
                        JSONObject json = AppHelpers.newJsonPair("business", "社区");
                        // The page path is the fixed prefix, then the club id, then a slash; for
                        // example, id 42 yields the prefix followed by "42/".
                        json.put("$url", AppHelpers.builderOf("社团主页/").append(info2.id).append('/').toString());
                        json.put("model_name", "顶部更多弹窗");
                        json.put("button_name", "分享");
                        json.put("brand", info2.sponsor_title);
                        json.put("brand_id", info2.sponsor_id);
                        json.put("club_id", info2.id);
                        ActivityManager manager = AppHelpers.putAndGetSession(json, "club_name", info2.title, "ActivityManager.getInstance()");
                        Stack<Activity> stack = manager.activityStack;
                        // A null stack or one of size 0 or 1 has no earlier screen, so the name is
                        // ""; otherwise it is the simple class name of the element
                        // stackElementFromEnd returns for offset -2.
                        String upperActivity = stack == null || stack.size() <= 1 ? ""
                                : ((Activity) AppHelpers.stackElementFromEnd(manager.activityStack, -2)).getClass().getSimpleName();
                        AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", json,
                                "upperLevel_url", upperActivity, "ListModelClick", json);
                    }
                }
            } else {
                QuitClubDialog quitDialog = new QuitClubDialog(this.activity, R.style.MoodDayDialogTheme);
                quitDialog.listener = new QuitClubDialog.QuitClubListener() {
                    @Override
                    public void onConfirm() {
                        ClubHomeActivity activity = ClubHomeMenuListener.this.activity;
                        // Only a joinStatus of 1 sends the leave request with status 0, plus a
                        // click event when club info is loaded; any other status just shows a
                        // toast.
                        if (activity.joinStatus == 1) {
                            ClubHomeActivity.requestJoinStatus(activity, 0);
                            ClubDetail clubDetail = ClubHomeMenuListener.this.activity.clubDetail;
                            if (clubDetail != null) {
                                ClubDetail.InfoBean info2 = clubDetail.info;
                                if (info2 != null) {
                                    ClubTracker.INSTANCE.trackClubDetailClick("退出", info2);
                                }
                            }
                        } else {
                            ToastUtils.with(activity).show("未加入");
                        }
                    }
                };
                quitDialog.show();
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this outer throw never runs; it only tells the compiler
            // the block ends here.
            throw rethrow(thrown);
        }

    }

    public ClubHomeMenuListener(ClubHomeActivity activity) {
        this.activity = activity;
    }

    // JSONObject.put declares JSONException; it is passed on unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Routes a tap on a level task's action button by the task's type string. "1" signs in through
 * UserService and hands the reply to SignInObserver; "2", "3" and "4" open MainActivity with the
 * flags true and false; "5" and "102" open PostDynamicActivity; a null or any other type does
 * nothing. The switch matches on String.hashCode first and then confirms with equals, so a
 * different string with the same hash falls through to a return.
 */
package app.level.ui;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.LevelTaskBean;
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity;
import com.alsarex.brand.garromex.league.post.PostDynamicActivity;
import com.alsarex.brand.garromex.main.MainActivity;

import app.api.UserService;
import app.network.ApiClient;
import app.network.RequestParams;
import app.rx.IoThreadPool;
import app.utils.sdk.AppHelpers;
import garromex.level.goods.LevelTaskAdapter;

import io.reactivex.Observable;

import java.util.concurrent.ExecutorService;

public final class TaskClickHandler implements LevelTaskAdapter.OnTaskClickListener {
    public final LevelHomeActivity activity;

    @Override // garromex.level.goods.LevelTaskAdapter.OnTaskClickListener
    public final void onTaskClick(int i, LevelTaskBean levelTaskBean) {
        String type = levelTaskBean.getType();
        if (type != null) {
            int hashCode = type.hashCode();
            // 48627 is the hash of "102": 49*31*31 + 48*31 + 50 = 47089 + 1488 + 50. Any other
            // hash goes to the single-character cases, whose hashes 49 to 53 are the char codes of
            // "1" to "5".
            if (hashCode != 48627) {
                switch (hashCode) {
                    case 49:
                        if (type.equals("1")) {
                            LevelHomeActivity levelHomeActivity = this.activity;
                            // The loading shown here is dismissed by SignInObserver in both
                            // onSuccess and onFailure.
                            ActivityUtils.showLoading(levelHomeActivity);
                            Observable<BaseResponse<Object>> signIn = ApiClient.getInstance().createService(UserService.class).signIn(new RequestParams().buildSignedParams());
                            ExecutorService executorService = IoThreadPool.executor;
                            // After AppHelpers.applyTransformer the stream is composed with the
                            // activity's bindLifecycle transformer, and the observer keeps the
                            // activity so it can reload level data afterwards.
                            AppHelpers.applyTransformer(signIn).compose(levelHomeActivity.bindLifecycle()).subscribe(new SignInObserver(levelHomeActivity));
                        }
                        return;
                    case 50:
                        if (type.equals("2")) {
                            MainActivity.Companion.start(this.activity, true, false);
                            return;
                        }
                        return;
                    case 51:
                        if (type.equals("3")) {
                            MainActivity.Companion.start(this.activity, true, false);
                            return;
                        }
                        return;
                    case 52:
                        if (type.equals("4")) {
                            MainActivity.Companion.start(this.activity, true, false);
                            return;
                        }
                        return;
                    case 53:
                        if (type.equals("5")) {
                            // Breaking out of the switch reaches the same PostDynamicActivity
                            // start used for "102".
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            } else if (!type.equals("102")) {
                return;
            }
            PostDynamicActivity.startDynamic(this.activity);
        }
    }

    public TaskClickHandler(LevelHomeActivity levelHomeActivity) {
        this.activity = levelHomeActivity;
    }
}

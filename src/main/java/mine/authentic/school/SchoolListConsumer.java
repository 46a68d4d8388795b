/*
 * Handles the school list response for SchoolListActivity. A successful, non-empty payload shows
 * the letter index view and converts the schools into pinyin entries. The entries are then sorted,
 * appended to the activity's list and shown through an adapter refresh. The sorted list is also
 * cached as JSON under "school_data". A failed response, empty data or a network error leaves the
 * screen unchanged.
 */
package mine.authentic.school;

import app.ui.binding.CharIndexBinding;
import pinyin.PinyinHelper;
import app.network.ResponseObserver;

import app.MainApplication;
import app.user.UserStore;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.SchoolListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SchoolListConsumer extends ResponseObserver<List<SchoolBean>> {
    public final SchoolListActivity activity;

    @Override // app.network.ResponseObserver
    public void onSuccess(BaseResponse<List<SchoolBean>> baseResponse) {
        if (baseResponse.isSuccess()) {
            SchoolListActivity schoolListActivity = this.activity;
            List data = baseResponse.getData();
            if (data != null && data.size() > 0) {
                ((CharIndexBinding) schoolListActivity.binding).indexView.setVisibility(0);
                ArrayList list = PinyinHelper.toPinyinList(data);
                Collections.sort(list);
                // Entries are appended to whatever schoolList already holds rather than replacing
                // it.
                schoolListActivity.schoolList.addAll(list);
                schoolListActivity.schoolAdapter.notifyDataSetChanged();
                // The cached JSON has the same sorted pinyin-entry shape that SearchSchoolConsumer
                // writes under the same key.
                String json = schoolListActivity.gson.toJson(list);
                Objects.requireNonNull(UserStore.getInstance());
                // Cache the sorted school list
                ActivityUtils.putString(MainApplication.instance, "school_data", json);
            }
        }
    }

    @Override // app.network.ResponseObserver
    public void onFailure(Throwable th) {
    }

    public SchoolListConsumer(SchoolListActivity schoolListActivity) {
        this.activity = schoolListActivity;
    }
}

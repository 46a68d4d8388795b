/*
 * Handles the school list response for SearchSchoolActivity. A successful, non-empty payload
 * replaces allSchools with sorted pinyin entries, which SchoolFilterTask later searches. The same
 * entries are cached as JSON under "school_data". No UI is refreshed here. A failure or empty data
 * leaves allSchools as it was.
 */
package mine.authentic.school;

import pinyin.PinyinHelper;
import app.network.ResponseObserver;

import app.MainApplication;
import app.user.UserStore;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.SearchSchoolActivity;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SearchSchoolConsumer extends ResponseObserver<List<SchoolBean>> {
    public final SearchSchoolActivity activity;

    @Override // app.network.ResponseObserver
    public void onSuccess(BaseResponse<List<SchoolBean>> baseResponse) {
        if (baseResponse.isSuccess()) {
            SearchSchoolActivity searchSchoolActivity = this.activity;
            List data = baseResponse.getData();
            if (data != null && data.size() > 0) {
                // The field is assigned before sorting, so it refers to the sorted list.
                // Collections.sort uses the entries' natural ordering, so CNPinyin must be
                // Comparable.
                Collections.sort(searchSchoolActivity.allSchools = PinyinHelper.toPinyinList(data));
                String json = new Gson().toJson(searchSchoolActivity.allSchools);
                Objects.requireNonNull(UserStore.getInstance());
                // Cache the sorted school list
                ActivityUtils.putString(MainApplication.instance, "school_data", json);
            }
        }
    }

    @Override // app.network.ResponseObserver
    public void onFailure(Throwable th) {
    }

    public SearchSchoolConsumer(SearchSchoolActivity searchSchoolActivity) {
        this.activity = searchSchoolActivity;
    }
}

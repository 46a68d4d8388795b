/*
 * Shows a school picker whose list is read from the "school_data" JSON cache, or requested from
 * the school-list API when that cache is empty, and shown in a RecyclerView with a letter index
 * bar. Tapping a school returns it under the "data" extra with result code 10001 and closes the
 * screen. Tapping the header panel opens SearchSchoolActivity for result, and any intent it sends
 * back is passed on to this screen's caller. schoolList is shared between the adapter and the
 * cache loader, so entries are added to that same list instead of replacing it.
 */
package com.alsarex.brand.garromex.mine.authentic.school;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.utils.ActivityUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.common.base.BaseActivity;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.cn.CNPinyin;
import com.alsarex.brand.garromex.mine.authentic.school.view.CharIndexView;

import app.MainApplication;
import app.rx.IoThreadPool;
import app.user.UserStore;
import app.ui.binding.CharIndexBinding;
import mine.authentic.school.SchoolListConsumer;
import mine.authentic.school.list.SchoolAdapter;
import mine.authentic.school.list.SchoolItemDecoration;
import app.network.ApiClient;
import app.network.RequestParams;
import app.api.WelfareApi;
import app.utils.sdk.AppHelpers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class SchoolListActivity extends BaseActivity {
    public Gson gson = new Gson();
    public SchoolAdapter schoolAdapter;
    /**
     * Stays empty until data arrives, and the header panel checks its size before opening the
     * search screen.
     */
    public List<CNPinyin<SchoolBean>> schoolList = new ArrayList<>();
    public static final int NO_FLAG = 0 ;

    @Override
    public ViewBinding createBinding() {
        return CharIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Objects.requireNonNull(UserStore.getInstance());
        String schoolJson = ActivityUtils.getString(MainApplication.instance, "school_data", "");
        // An empty or missing cache string takes the network path, and the request is tied to this
        // activity's lifecycle through bindLifecycle before SchoolListConsumer receives it.
        if (TextUtils.isEmpty(schoolJson)) {
            //本地无缓存时请求学校列表
            RequestParams requestParams = new RequestParams();
            Observable<BaseResponse<List<SchoolBean>>> observable = ApiClient.getInstance()
                    .createService(WelfareApi.class)
                    .getSchoolList(requestParams.buildSignedParams());
            ExecutorService ioExecutor = IoThreadPool.executor;
            AppHelpers.applyTransformer(observable)
                    .compose(bindLifecycle())
                    .subscribe(new SchoolListConsumer(this));
        } else {
            try {
                // The TypeToken keeps the generic element type, so Gson builds
                // CNPinyin<SchoolBean> objects rather than plain maps.
                List<CNPinyin<SchoolBean>> schoolList = gson.fromJson(schoolJson, new TypeToken<List<CNPinyin<SchoolBean>>>() {
                }.getType());
                // A null result or an empty array leaves both the list and the index bar as they
                // were.
                if (schoolList != null && schoolList.size() > 0) {
                    ((CharIndexBinding) binding).indexView.setVisibility(View.VISIBLE);
                    this.schoolList.addAll(schoolList);
                    // schoolAdapter is created in initView, so this refresh relies on initView
                    // having run before initData.
                    schoolAdapter.notifyDataSetChanged();
                    schoolList.size();
                }
            } catch (Exception e) {
                // Malformed cached JSON makes fromJson throw; the exception is dropped and the
                // screen stays empty, with no network request.
                return;
            }
        }
    }

    @Override
    public void initView() {
        toolBarTitle.setText("选择学校");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((CharIndexBinding) binding).listView.setLayoutManager(layoutManager);
        ((CharIndexBinding) binding).indexView.setOnCharIndexChangedListener(new SchoolCharIndexListener(this, layoutManager) {
            @Override
            public void onCharIndexChanged(String index) {
                if (index == null) {
                    //隐藏字母框
                    ((CharIndexBinding) binding).actionButton.setVisibility(View.INVISIBLE);
                } else {
                    //显示字母框
                    ((CharIndexBinding) binding).actionButton.setVisibility(View.VISIBLE);
                    ((CharIndexBinding) binding).actionButton.setText(index);
                }
            }
        });


        // The adapter wraps schoolList itself, so the later addAll followed by
        // notifyDataSetChanged shows new rows without a new adapter.
        schoolAdapter = new SchoolAdapter(schoolList);
        ((CharIndexBinding) binding).listView.setAdapter(schoolAdapter);
        ((CharIndexBinding) binding).listView.addItemDecoration(new SchoolItemDecoration(schoolAdapter));
        schoolAdapter.listener = new SchoolAdapter.OnSchoolClickListener() {
            @Override
            public void onSchoolClick(SchoolBean data) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                // A direct pick and a forwarded search pick both reach the caller with code 10001.
                setResult(10001, intent);
                finish();
            }

        };
        ((CharIndexBinding) binding).headerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search stays off until at least one school is loaded, so tapping the header on
                // an empty list does nothing.
                if (schoolList.size() > 0) {
                    int noFlag = SearchSchoolActivity.NO_FLAG;
                    Intent intent = new Intent(SchoolListActivity.this, SearchSchoolActivity.class);
                    startActivityForResult(intent, 10001);
                    // Zero animation ids switch screens without a transition.
                    overridePendingTransition(0,0);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: SearchSchoolActivity sets 10009, yet any non-null data for
        // request 10001 is forwarded. If the search screen closes through finishPage, no result is
        // set, data arrives null, and this screen stays open.
        if (requestCode == 10001) {
            if (data != null) {
                setResult(10001, data);
                finish();
            }
        }
    }

    /** The index bar's listener: it scrolls this screen's list to the first school of a letter. */
    public abstract static class SchoolCharIndexListener implements CharIndexView.OnCharIndexChangedListener {
        public final SchoolListActivity activity;
        public final LinearLayoutManager recyclerView;

        /**
         * Only stores the activity and the layout manager for subclasses; nothing is registered
         * here.
         */
        public SchoolCharIndexListener(SchoolListActivity activity, LinearLayoutManager recyclerView) {
            this.activity = activity;
            this.recyclerView = recyclerView;
        }
    }
}

/*
 * Lets the user find a school by typing, with the full list read from the "school_data" JSON cache
 * into allSchools, or requested from the school-list API when the cache is empty. Every edit of
 * the input field submits a SchoolFilterTask with the current text, while the adapter is bound to
 * twAllSchools. Picking a school returns it under "data" with result code 10009, hides the
 * keyboard and closes the screen.
 */
package com.alsarex.brand.garromex.mine.authentic.school;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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

import app.MainApplication;
import app.rx.IoThreadPool;
import app.thread.ThreadPools;
import app.user.UserStore;
import app.ui.binding.CommentListBinding;
import app.keyboard.SimpleTextWatcher;
import mine.authentic.school.SchoolFilterTask;
import mine.authentic.school.SearchSchoolConsumer;
import mine.authentic.school.list.SchoolAdapter;
import app.network.ApiClient;
import app.network.RequestParams;
import app.api.WelfareApi;
import app.utils.sdk.AppHelpers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.Nullable;

public class SearchSchoolActivity extends BaseActivity {
    public SchoolAdapter searchAdapter;
    /**
     * Starts empty and is bound to searchAdapter; this class never adds to it directly.
     */
    public List<CNPinyin<SchoolBean>> twAllSchools = new ArrayList<>();
    /**
     * Null until a non-empty cache is parsed here; an empty or unreadable cache leaves it
     * unchanged.
     */
    public List<CNPinyin<SchoolBean>> allSchools;
    public static final int NO_FLAG = 0 ;

    @Override
    public ViewBinding createBinding() {
        return CommentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        Objects.requireNonNull(UserStore.getInstance());
        String schoolJson = ActivityUtils.getString(MainApplication.instance, "school_data", "");
        // Same cache key and element type as SchoolListActivity, so both screens read one stored
        // JSON list.
        if (TextUtils.isEmpty(schoolJson)) {
            //本地无缓存时请求学校列表
            RequestParams requestParams = new RequestParams();
            Observable<BaseResponse<List<SchoolBean>>> observable = ApiClient.getInstance().createService(WelfareApi.class).getSchoolList(requestParams.buildSignedParams());
            ExecutorService ioExecutor = IoThreadPool.executor;
            AppHelpers.applyTransformer(observable).compose(bindLifecycle())
                    .subscribe(new SearchSchoolConsumer(this));
        } else {
            try {
                Gson gson = new Gson();
                List<CNPinyin<SchoolBean>> schoolList = gson.fromJson(schoolJson, new TypeToken<List<CNPinyin<SchoolBean>>>() {
                }.getType());
                if (schoolList != null && schoolList.size() > 0) {
                    allSchools = schoolList;
                }
            } catch (Exception e) {
                // Parse failures are dropped and allSchools keeps its previous value.
                return;
            }
        }
    }

    @Override
    public void initView() {
        toolBarTitle.setText("选择学校");
        toolbar.setElevation(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((CommentListBinding) binding).itemList.setLayoutManager(layoutManager);
        searchAdapter = new SchoolAdapter(twAllSchools);
        ((CommentListBinding) binding).itemList.setAdapter(searchAdapter);
        ((CommentListBinding) binding).inputText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable newText) {
                // Clearing the field gives an empty keyword, and that is still submitted as a
                // task.
                String keyword = newText.toString();
                int noFlag = SearchSchoolActivity.NO_FLAG;
                // Each text change submits a new SchoolFilterTask with the current keyword, so the
                // search runs off the main thread.
                ThreadPools.getExecutor(1).submit(new SchoolFilterTask(SearchSchoolActivity.this, keyword));
            }
        });
        ((CommentListBinding) binding).inputText.requestFocus();
        // Posted to the main looper, so the keyboard call runs on the UI thread 300 ms after focus
        // was requested, once initView has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹出软键盘
                ActivityUtils.showSoftInput(SearchSchoolActivity.this, ((CommentListBinding) binding).inputText);
            }
        }, 300);

        searchAdapter.listener = new SchoolAdapter.OnSchoolClickListener() {
            @Override
            public void onSchoolClick(SchoolBean data) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                // SchoolListActivity forwards this intent under its own code 10001 without
                // checking 10009.
                setResult(10009, intent);
                //关闭软键盘
                ActivityUtils.hideKeyboard(SearchSchoolActivity.this);
                finish();
            }
        };
        ((CommentListBinding) binding).emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommentListBinding) binding).inputText.setText("");
            }
        });


    }

    @Override
    public void finish() {
        // Delegates to the base finish, so the keyboard is hidden only on the paths that call
        // hideKeyboard first.
        super.finish();
    }

    @Override
    public void finishPage() {
        // No result is set here, so the caller receives null data and does not close.
        ActivityUtils.hideKeyboard(SearchSchoolActivity.this);
        finish();
    }
}

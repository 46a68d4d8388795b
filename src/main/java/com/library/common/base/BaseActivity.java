/*
 * Base screen for activities that show a ViewBinding. onCreate aligns the resource locale with
 * LocaleStore, pushes the activity onto ActivityManager's stack, styles the status bar, sets the
 * binding as content and wires the optional MultipleView and toolbar. It then calls initView,
 * initListener and initData in that order. onDestroy removes the activity from the stack and, if
 * eventBusEnabled, unregisters it from EventBus.
 */
package com.library.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.utils.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.library.common.R;
import app.locale.LocaleStore;
import app.locale.LocaleWrapper;
import com.library.common.rx.RxLifecycleActivity;
import com.library.common.view.MultipleView;

import java.util.Locale;
import java.util.Stack;

import ui.ActivityBackClickListener;
import ui.ActivityClickListener;
import ui.ActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends RxLifecycleActivity {

    /**
     * Holds whatever createBinding returned; when that is null, no content view is set here.
     */
    public T binding;

    public Toolbar toolbar;
    public ImageView toolbarBackImage;
    public TextView toolBarTitle;
    public TextView toolBarRightText;

    public ImageView toolBarRightImage;

    /** Set by screens that use the toolbar; its views are found whenever the layout holds one. */
    public boolean showToolBar = false;

    public MultipleView multipleView;

    /**
     * Read at the end of onCreate to register with EventBus and again in onDestroy to unregister,
     * so it should keep one value between the two.
     */
    public boolean eventBusEnabled = false;

    public T getViewBinding() {
        return binding;
    }

    public abstract T createBinding();

    public void initView() {
    }

    public abstract void initData();

    /** Subclasses that wire their listeners apart from initView do it here; it runs after initView. */
    public void initListener() {
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 切换语言
        Resources res = getResources();
        // The stored locale is pushed into the resources and the default locale only when it
        // differs from the one in the current configuration. This runs before super.onCreate so
        // that later inflation uses it.
        if (!ActivityUtils.getLocale(res.getConfiguration()).equals(LocaleStore.getLocale(null))) {
            Locale locale = LocaleStore.getLocale(null);
            Configuration configuration = res.getConfiguration();
            // From API 24 the configuration carries a LocaleList, so both the list and its default
            // are set; older versions take a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.setLocale(locale);
            }
            res.updateConfiguration(configuration, res.getDisplayMetrics());
            Locale.setDefault(locale);
        }
        if (savedInstanceState != null) {
            // Removing the support library's saved fragment state before super.onCreate stops old
            // fragments from being recreated; onSaveInstanceState drops the same key when saving.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        ActivityManager activityManager = ActivityManager.getInstance();
        // The first activity creates the shared stack; each created activity is pushed here and
        // removed again in onDestroy.
        if (activityManager.activityStack == null) {
            activityManager.activityStack = new Stack<>();
        }
        activityManager.activityStack.add(this);
        initImmersionBar();

        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }

        // Both the MultipleView and the toolbar are optional: each is looked up in the layout just
        // set, and its wiring is skipped when the id is absent.
        multipleView = findViewById(R.id.multipleView);
        if (multipleView != null) {
            multipleView.setOnClickListener(new ActivityClickListener(this));
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarBackImage = findViewById(R.id.toolbarBackImage);
            toolBarTitle = findViewById(R.id.toolBarTitle);
            toolBarRightText = findViewById(R.id.toolBarRightText);
            toolBarRightImage = findViewById(R.id.toolBarRightImage);

            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            if (toolbarBackImage != null) {
                toolbarBackImage.setOnClickListener(new ActivityBackClickListener(this));
            }
        }

        // These hooks run after the views above are bound, so initListener and initData can use
        // what initView set up.
        initView();
        initListener();
        initData();

        // 是否开启EventBus
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
    }

    // 隐藏 MultipleView
    public void hideMultipleView() {
        if (multipleView != null) {
            multipleView.setVisibility(View.GONE);
        }
    }

    public void onRetry() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 是否开启EventBus
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }

        ActivityManager.getInstance().activityStack.remove(this);
        finish();
    }

    /**
     * 绑定语言包
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps every new base context through LocaleWrapper before any resources are read,
        // alongside the configuration update in onCreate.
        super.attachBaseContext(LocaleWrapper.wrapContext(newBase));
    }

    /**
     * 状态栏字体设置深色
     */
    public void initImmersionBar() {
        // Gives a white status bar with dark icons; content fits below the system bars, and
        // ImmersionBar adjusts for the soft keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true).init();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }
}

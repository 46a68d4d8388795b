/*
 * Base fragment that takes its layout from a subclass-built view binding and manages an optional
 * MultipleView status overlay found by id. onCreateView asks createBinding for the binding and
 * returns its root. onViewCreated then finds the overlay, wires its click to onRetryClick, calls
 * initView, registers with EventBus when useEventBus is set, and finally calls initData. The
 * status methods do nothing when the layout has no view with the multipleView id.
 */
package ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rx.RxFragment;

import androidx.viewbinding.ViewBinding;

import com.library.common.R;
import com.library.common.view.MultipleView;

import org.greenrobot.eventbus.EventBus;

public abstract class MultipleViewFragment<T extends ViewBinding> extends RxFragment {

    public MultipleView multipleView;

    /**
     * 是否使用eventBus
     */
    public boolean useEventBus = false;

    /**
     * ViewBinding
     */
    public T binding;

    /**
     * 绑定ViewBinding
     * @return ViewBinding
     */
    public T getViewBinding() {
        return binding;
    }

    /**
     * Takes no inflater, so the subclass inflates the layout itself.
     */
    public abstract T createBinding();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 显示状态
     * @param type 显示类型
     * @param object 对话内容或图片资源
     */
    public void showStatus(int type,Object object) {
        if (multipleView != null) {
            multipleView.showCustom(type,object);
        }
    }

    /**
     * 显示错误
     */
    public void showError() {
        if (multipleView != null) {
            multipleView.showError();
        }
    }

    /**
     * 隐藏状态视图
     */
    public void hideStatusView() {
        if (multipleView != null) {
            multipleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding =  createBinding();
        // A null binding yields no view, and Fragment then skips onViewCreated, so initView and
        // initData never run.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        multipleView = view.findViewById(R.id.multipleView);
        if (multipleView != null) {
            // A tap anywhere on the status overlay goes to onRetryClick, which does nothing unless
            // overridden.
            multipleView.setOnClickListener(new FragmentClickListener(this));
        }
        initView();
        // onViewCreated can run again when the view is recreated while the fragment lives on.
        // EventBus throws on a second register, so this check is needed.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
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
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens only at destroy, not when the view goes away, so a subscriber can
        // receive events while the fragment has no view.
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onRetryClick(){}

}

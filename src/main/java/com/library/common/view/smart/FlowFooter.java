/*
 * Load-more footer that always shows one fixed prompt, whatever the layout reports. It inflates
 * the shared footer layout, and each callback that could change the label simply resets it to that
 * prompt. It keeps no state of its own, not even for no-more-data.
 */
package com.library.common.view.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.common.R;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class FlowFooter extends SimpleComponent implements RefreshFooter, RefreshComponent {

    public TextView textView;

    //<editor-fold desc="RefreshFooter">
    public FlowFooter(Context context) {
        this(context, null);
    }

    public FlowFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        //初始化视图
        View view = View.inflate(context, R.layout.footer_load_layout, this);

        textView = view.findViewById(R.id.tv_loading);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        textView.setText("上拉查看更多");

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The argument is ignored, so a no-more-data state never shows in this footer.
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        textView.setText("上拉查看更多");
        // The label is reset to the fixed prompt, and the layout holds the finished footer for 100
        // milliseconds before closing it.
        return 100;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshFooter">
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every new state, loading included, gets the same prompt, so the text never tracks
        // progress.
        textView.setText("上拉查看更多");
    }

    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {
        // Same gate as the other footer: colors pass only when the spinner style is FixedBehind.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }


}

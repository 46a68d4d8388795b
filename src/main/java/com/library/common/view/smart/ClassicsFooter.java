/*
 * Load-more footer that shows a single text label, driven by the refresh layout's callbacks. The
 * constructor inflates the shared footer layout into this view and sets the first text. After
 * that, onStateChanged, onFinish and setNoMoreData each rewrite the same TextView. The noMoreData
 * field is the only state those three methods share.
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

/**
 * Footer whose single label follows the load states. Once noMoreData is set, onFinish and onStateChanged leave the
 * label alone, so the no-more-data text stays.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter, RefreshComponent {

    //<editor-fold desc="属性">
    public String loadingText = "加载中…";
    /**
     * Every label field is public and can be reassigned. As set here, all of them except
     * noMoreDataText hold the same text, so the label only looks different in the no-more-data
     * case.
     */
    public String pullUpText = "加载中…";
    public String refreshingText = "加载中…";
    public String finishText = "加载中…";
    public String failedText = "加载中…";
    public String noMoreDataText = "没有更多了";
    public boolean noMoreData = false;
    public TextView textView;

    //</editor-fold>

    //<editor-fold desc="RefreshFooter">
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * The inflate call attaches the layout to this view, so the lookups below search its new
     * children. The edit-mode check only decides which text a layout preview shows.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        //初始化视图
        View view = View.inflate(context, R.layout.footer_load_layout, this);

        textView = view.findViewById(R.id.tv_loading);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        textView.setText(isInEditMode() ? pullUpText : loadingText);

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The label changes only on a real change of the flag: turning it off shows pullUpText
        // again, and turning it on shows noMoreDataText.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            textView.setText(noMoreData ? noMoreDataText : pullUpText);
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // While more data may come, the label shows finishText or failedText, and 100 is returned
        // as the milliseconds the layout holds that text. With no more data, 0 is returned and the
        // label is left as it is.
        if (!noMoreData) {
            textView.setText(success ? finishText : failedText);
            return 100;
        }
        return 0;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshFooter">
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            switch (newState) {
                // None falls through into PullUpToLoad, so both end on pullUpText. Loading,
                // LoadReleased and ReleaseToLoad show pullUpText too, Refreshing shows
                // refreshingText, and LoadFinish keeps whatever onFinish set.
                case None:
                    textView.setText(pullUpText);
                    //继续向下执行
                case PullUpToLoad:
                    textView.setText(pullUpText);
                    break;
                case Loading:
                case LoadReleased:
                    textView.setText(pullUpText);
                    break;
                case ReleaseToLoad:
                    textView.setText(pullUpText);
                    break;
                case Refreshing:
                    textView.setText(refreshingText);
                    break;
                case LoadFinish:
                    break;
            }
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {
        // Colors are passed on only when the spinner style is FixedBehind. For any other style the
        // call changes nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    //</editor-fold>
}

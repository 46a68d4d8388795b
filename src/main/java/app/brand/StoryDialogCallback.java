/*
 * Acts on the choice made in the story page's option list. Index 0 opens a share dialog, and every
 * other index opens the activity's ad link in the in-app web page.
 */
package app.brand;

import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

import org.jetbrains.annotations.NotNull;

import app.callback.ShareDialog;
import app.keyboard.IndexedStringListener;

/**
 * 故事页选项点击回调
 */
public final class StoryDialogCallback implements IndexedStringListener {
    public final SdpBrandStoryActivity activity;

    public StoryDialogCallback(SdpBrandStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, @NotNull String result) {
        // Only the index decides the action; the result string is never read.
        switch (index) {
            case 0: {
                int DEFAULT_INT = SdpBrandStoryActivity.DEFAULT_INT;
                ShareDialog shareDialog = new ShareDialog(activity);
                // The listener is assigned before show(), so choices made in the share dialog
                // reach StoryShareListener.
                shareDialog.listener = new StoryShareListener(activity);
                shareDialog.show();
                break;
            }
            default:
                CommonWebViewActivity.Companion companion = CommonWebViewActivity.Companion;
                companion.start(activity, activity.adLink);
        }
    }
}

/*
 * Save action for the picture preview. With write-storage permission it saves the selected image
 * URL; otherwise it only requests that permission, with an empty rationale and the activity's
 * request code, and saves nothing on this tap.
 */
package app.club.ui;

import android.view.View;

import com.alsarex.brand.garromex.league.PicPreviewActivity;

import util.ShareUtils;
import ui.BaseDialog;

public final class PicPreviewClickListener implements BaseDialog.OnClickCallback {
    public final PicPreviewActivity activity;

    @Override
    public final void onClick(View view) {
        PicPreviewActivity activity = this.activity;
        if (!ShareUtils.hasPermissions(activity, activity.getWriteStoragePermission())) {
            ShareUtils.requestPermissions(activity, "", activity.getStoragePermissionRequestCode(), activity.getWriteStoragePermission());
        } else {
            activity.saveImage(activity.getSelectedUrl());
        }

    }

    public PicPreviewClickListener(PicPreviewActivity activity) {
        this.activity = activity;
    }
}

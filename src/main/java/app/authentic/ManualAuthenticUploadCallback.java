/*
 * Handles the result of an image upload started from the manual authentication screen. On success
 * it hides the loading indicator and shows a success toast. It then returns the upload key to the
 * caller as the "files" extra with result code -1 and closes the activity. On failure it hides the
 * loading indicator and shows a retry toast, and the screen stays open. Progress reports are
 * ignored.
 */
package app.authentic;

import android.content.Intent;

import app.tracking.ImageUploader;

import util.ToastUtils;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.mine.authentic.ManualAuthenticActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManualAuthenticUploadCallback implements ImageUploader.UploadCallback {
    public final ManualAuthenticActivity activity;

    @Override
    public void onProgress(@NotNull String path, long uploadedSize, long totalSize) {
    }

    @Override
    public void onSuccess(@Nullable String path, @Nullable String key) {
        ActivityUtils.dismissLoading();
        // The toast is posted through runOnUiThread so it is shown on the UI thread, whichever
        // thread delivers the callback.
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ToastUtils.with(ManualAuthenticUploadCallback.this.activity.getApplicationContext()).show("图片上传成功");
            }
        });
        Intent intent = new Intent();
        intent.putExtra("files", key);
        // -1 is Activity.RESULT_OK. If the key is null, the "files" extra is null.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public void onFailure() {
        ActivityUtils.dismissLoading();
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ToastUtils.with(ManualAuthenticUploadCallback.this.activity.getApplicationContext()).show("图片上传失败，请重新上传");
            }
        });
    }

    public ManualAuthenticUploadCallback(ManualAuthenticActivity activity) {
        this.activity = activity;
    }
}

/*
 * Turns the outcome of one image upload into an update on the suggestion screen. A returned URL is
 * appended to the activity's picture path list. The supplied callback runs after success and
 * failure alike, so the caller can move on either way.
 */
package app.ui.handler;

import com.alsarex.brand.garromex.setting.PostSuggestActivity;

import app.tracking.ImageUploader;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUploadCallback implements ImageUploader.UploadCallback {

    public final PostSuggestActivity activity;
    public final Function0 callback;

    /**
     * Progress reports are ignored; only the final answer matters here.
     */
    @Override
    public void onProgress(@NotNull String path, long current, long total) {
    }

    @Override
    public void onSuccess(@Nullable String path, @Nullable String url) {
        // A null url adds nothing, but the queue still moves on.
        if (url != null) {
            activity.getPicPaths().add(url);
        }
        callback.invoke();
    }

    @Override
    public void onFailure() {
        // A failure records nothing, so the path list holds only URLs that were returned.
        callback.invoke();
    }

    public ImageUploadCallback(PostSuggestActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}

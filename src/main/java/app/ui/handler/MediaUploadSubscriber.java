/*
 * Uploads the selected media one at a time as a Flowable subscriber, using request(1) so the next
 * item arrives only after the current one is handled. onSubscribe clears the activity's picture
 * paths and asks for the first item. Each non-null item sets uploading and starts an upload with a
 * callback built around this subscriber and the item. The uploading and done flags, read and
 * written only under this object's monitor, decide whether completeCallback runs from onComplete
 * or from uploadFinished. A source error runs errorCallback instead.
 */
package app.ui.handler;

import com.luck.picture.lib.entity.LocalMedia;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;
import com.youth.banner.util.LogUtils;

import app.tracking.ImageUploader;

import io.reactivex.FlowableSubscriber;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.reactivestreams.Subscription;

import unnamed.SubscriptionRequestLambda;

public final class MediaUploadSubscriber implements FlowableSubscriber {

    public final PostSuggestActivity activity;
    public final Function0 completeCallback;

    public final Function0 errorCallback;
    @Nullable
    public Subscription subscription;
    /**
     * True from the start of an upload until uploadFinished clears it.
     */
    public boolean uploading;
    /**
     * Set once the source has completed. After that, uploadFinished runs the completion instead of
     * asking for more items.
     */
    public boolean done;

    @Override
    public void onNext(Object value) {
        LocalMedia media = (LocalMedia) value;
        if (media != null) {
            PostSuggestActivity suggestActivity = activity;
            SubscriptionRequestLambda requestNext = new SubscriptionRequestLambda(0, this, media);
            new SubscriptionRequestLambda(1, this, media);
            int state = PostSuggestActivity.NO_IMAGES;
            synchronized (this) {
                uploading = true;
            }
            // The compressed file's path is uploaded, not the original's.
            ImageUploader.getInstance().upload(media.getCompressPath(), (new ImageUploadCallback(suggestActivity, requestNext)));
        } else {
            // A null item uploads nothing, so the next one is requested at once to keep the stream
            // moving.
            Subscription current = this.subscription;
            if (current != null) {
                current.request(1L);
            }
        }
    }

    @Override
    public void onSubscribe(@NotNull Subscription subscription) {
        // Clears URLs from any earlier submission before the first upload can add to the list.
        activity.getPicPaths().clear();
        this.subscription = subscription;
        if (subscription != null) {
            // Only one item is requested here. Later items come only from the null-item branch or
            // from uploadFinished.
            subscription.request(1L);
        }
    }

    @Override
    public void onComplete() {
        // The source completes as soon as it has handed out its last item; the post waits until
        // that item's upload has answered too, failed or not.
        synchronized (this) {
            done = true;
            // An upload still in flight means its uploadFinished will see done and run the
            // completion instead.
            if (uploading) {
                return;
            }
        }
        completeCallback.invoke();
    }

    /** An upload answered: the next item is asked for, or the post runs once the source is done. */
    public void uploadFinished() {
        synchronized (this) {
            uploading = false;
            // Not done yet, so one more item is requested while the monitor is still held.
            if (!done) {
                if (subscription != null) {
                    subscription.request(1L);
                }
                return;
            }
        }
        // Runs outside the lock and is posted to the UI thread, unlike the direct call in
        // onComplete.
        activity.runOnUiThread(() -> completeCallback.invoke());
    }

    @Override
    public void onError(@Nullable Throwable e) {
        LogUtils.d(String.valueOf(e));
        // Only the error callback runs on this path; completeCallback is not invoked from here.
        errorCallback.invoke();
    }

    public MediaUploadSubscriber(PostSuggestActivity activity, Function0 errorCallback, Function0 completeCallback) {
        this.activity = activity;
        this.errorCallback = errorCallback;
        this.completeCallback = completeCallback;
    }
}

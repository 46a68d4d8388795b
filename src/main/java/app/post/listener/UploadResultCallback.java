/*
 * Upload callback for one image of a PostDynamicActivity post; each instance remembers that
 * image's slot and size. Success and failure both bump the activity's shared pendingCount, and a
 * success also stores the returned value with its size in picsMap at that slot. When pendingCount
 * reaches pendingIndex, the callback that finishes last hides the loading indicator and calls
 * publish on the UI thread.
 */
package app.post.listener;

import app.utils.ActivityUtils;

import app.tracking.ImageUploader;

import com.alsarex.brand.garromex.league.post.PostDynamicActivity;

import java.util.TreeMap;

import org.jetbrains.annotations.Nullable;

// 图片上传结果回调
// - 用于动态发布图片的上传
// - 包括出错、完成两种结果
public final class UploadResultCallback implements ImageUploader.UploadCallback{
    public final PostDynamicActivity activity;
    /**
     * Key into picsMap; the TreeMap orders entries by this value, so images stay in slot order
     * whatever order the uploads finish in.
     */
    public final int position;
    public final int width;
    public final int height;

    @Override
    public void onProgress(@Nullable String key, long index, long total) {
        // 上传进度，不处理
    }

    @Override
    public void onSuccess(@Nullable String key, @Nullable String response) {
        // The count is raised even when picsMap is null, so publish still runs once every upload
        // has reported.
        ++ activity.pendingCount;
        TreeMap picsMap = activity.picsMap;
        if(picsMap != null){
            // The stored value appends the size to the response, e.g. response url with width 800
            // and height 600 gives url?800*600.
            String str = response + "?" + width + "*" + height;
            picsMap.put(position, str);
        }

        // The trigger is equality: with 3 images, only the report that moves the count from 2 to 3
        // publishes.
        if(activity.pendingCount == activity.pendingIndex){
            // 1、所有图片上传结束后，在主线程继续后续操作
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ActivityUtils.dismissLoading();

                    activity.publish();
                }
            });
        }
    }

    @Override
    public void onFailure() {
        // A failed image still counts toward completion but leaves its slot empty in picsMap, so
        // publish goes ahead with the images that did upload.
        ++ activity.pendingCount;
        if(activity.pendingCount == activity.pendingIndex){
            // 1、所有图片上传结束后，在主线程继续后续操作
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ActivityUtils.dismissLoading();

                    activity.publish();
                }
            });
        }
    }

    public UploadResultCallback(PostDynamicActivity activity, int position, int width, int height) {
        this.activity = activity;
        this.position = position;
        this.width = width;
        this.height = height;
    }
}

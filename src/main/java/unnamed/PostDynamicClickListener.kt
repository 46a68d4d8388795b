/*
 * Handles each click on the post-composing screen through one listener. The type code given at
 * construction picks the action, and target is cast to PostDynamicActivity in every branch. The
 * actions read and write the activity's fields directly (imageList, videoList, position,
 * mediaType, pendingCount, pendingIndex, picsMap) and start pickers, uploads or other screens
 * through it. Each handled type ends by reporting the click to SensorsDataAutoTrackHelper, and a
 * type outside 0 to 6 does nothing and reports nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.league.post.PoiSearchActivity
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity
import app.MainApplication
import app.post.listener.LocationSettingsOpener
import app.post.listener.UploadResultCallback
import app.report.GpsSettingDialog
import app.tracking.ImageUploader
import app.utils.ActivityUtils
import util.ToastUtils
import util.ShareUtils
import java.util.TreeMap

/**
 * type is fixed at construction, so one instance serves one button. target must be a
 * PostDynamicActivity, or the cast throws ClassCastException on click.
 */
class PostDynamicClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 closes the screen and still reports the click afterwards.
            0 -> {
                (target as PostDynamicActivity).finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            1 -> {
                val it = target as PostDynamicActivity
                // The counter is cleared before any branch, so every publish attempt starts from
                // zero, including one with no media.
                it.pendingCount = 0;
                val imageList = it.imageList;
                // imageList must not be null here, or the !! throws, while videoList is
                // null-checked below. Images come first, so a video is considered only when there
                // are no images.
                if (imageList!!.size > 0) {
                    ActivityUtils.showToast(it, "图片上传中");
                    // Each attempt gets a fresh map, so entries from an earlier attempt are
                    // dropped. As a TreeMap, it iterates in ascending key order.
                    it.picsMap = TreeMap();
                    // pendingIndex holds how many uploads were started. Three images give
                    // pendingIndex 3 and callbacks with indices 0, 1 and 2.
                    it.pendingIndex = imageList.size;
                    for (i in 0 until imageList.size) {
                        val media = imageList.get(i)
                        // Each image uploads its compressPath, and its callback carries the list
                        // index plus that image's width and height.
                        ImageUploader.getInstance().upload(media.compressPath, UploadResultCallback(it, i, media.width, media.height))
                    }
                } else {
                    val videoList = it.videoList;
                    if (videoList != null && videoList.size > 0) {
                        ActivityUtils.showToast(it, "视频上传中");
                        it.pendingIndex = 1;
                        it.picsMap = TreeMap();
                        // Only the first video is uploaded, from its realPath, which is why
                        // pendingIndex is 1.
                        val media = videoList.get(0);
                        ImageUploader.getInstance().upload(media.realPath, UploadResultCallback(it, 0, media.width, media.height));
                    } else {
                        // With no images and no video, the post is published at once without any
                        // upload.
                        it.publish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            2 -> {
                val it = target as PostDynamicActivity
                // Opens the picker for REQUEST_TOPIC with mode 1.
                TopicBLSelectActivity.start(it, it.REQUEST_TOPIC, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            3 -> {
                val it = target as PostDynamicActivity
                // dynamicType 1 picks a league (mode 2) and 2 picks a brand (mode 3). Any other
                // value opens nothing, but the click is still reported.
                when (it.dynamicType) {
                    1 -> TopicBLSelectActivity.start(it, it.REQUEST_LEAGUE, 2);
                    2 -> TopicBLSelectActivity.start(it, it.REQUEST_BRAND, 3);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            4 -> {
                val it = target as PostDynamicActivity
                // A nonzero position blocks adding images, and so does an existing video.
                if (it.position != 0) {
                    ToastUtils.getInstance(it).show("使用背景后不能再添加图片哦")
                } else if (it.videoList == null || it.videoList!!.isEmpty()) {
                    // The picker is offered the slots left out of 9. With 4 images it may pick 5;
                    // with 9 the count is 0 and only the limit toast is shown.
                    val count = 9 - it.imageList!!.size
                    if (count != 0) {
                        // mediaType is set to the image type before the picker opens.
                        it.mediaType = it.MEDIA_TYPE_IMAGE
                        ShareUtils.selectPictures(it, count)
                    } else {
                        ToastUtils.getInstance(it).show("最多只能添加9张图片哦")
                    }
                } else {
                    ToastUtils.getInstance(it).show("不能同时添加图片和视频哦")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            5 -> {
                val it = target as PostDynamicActivity
                if (it.position != 0) {
                    ToastUtils.getInstance(it).show("使用背景后不能再添加视频啦")
                } else if (it.imageList == null || it.imageList!!.isEmpty()) {
                    it.mediaType = it.MEDIA_TYPE_VIDEO
                    ShareUtils.selectVideo(it)
                } else {
                    ToastUtils.getInstance(it).show("不能同时添加图片和视频哦")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            6 -> {
                // Location search opens when at least one of the GPS and network providers is
                // enabled. Otherwise a dialog is shown whose button listener is a
                // LocationSettingsOpener built with the activity.
                val locationManager = MainApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                //GPS定位
                val isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                //网络定位
                val isNetworkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (isGpsProvider || isNetworkProvider) {
                    val it = target as PostDynamicActivity
                    // The result returns to the activity under REQUEST_LOCATION.
                    it.startActivityForResult(Intent(it, PoiSearchActivity::class.java), it.REQUEST_LOCATION)
                } else {
                    val it = target as PostDynamicActivity
                    val dialog = GpsSettingDialog(it)
                    dialog.clickListener = LocationSettingsOpener(it)
                    dialog.show()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}

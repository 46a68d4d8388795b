/*
 * Receives avatar upload results and ignores progress updates. On success it saves the returned
 * URL as header through saveUserInfo. Only after the server accepts the save does it update
 * UserStore, user and the displayed avatar. On failure it closes the progress and shows a toast.
 */
package com.alsarex.brand.garromex.mine.profile

import app.utils.ActivityUtils
import app.network.RequestParams
import app.tracking.ImageUploader
import app.user.UserStore
import util.ToastUtils

internal class UploadImageCallback(val activity: EditProfileActivity) : ImageUploader.UploadCallback {
    override fun onProgress(fileName: String, current: Long, total: Long) {}

    override fun onSuccess(localPath: String?, url: String?) {
        // A null URL ends here without ActivityUtils.dismissLoading(), so the progress shown before the upload stays open.
        if (url != null) {
            val request = RequestParams()
            request.params.put("header", url)

            activity.saveUserInfo(request) {
                UserStore.instance().userPhoto = url
                activity.user?.header = url
                activity.loadAvatar(url)
            }
        }
    }

    override fun onFailure() {
        ActivityUtils.dismissLoading()
        // The toast is posted with runOnUiThread so it shows on the main thread, whichever thread
        // the uploader calls from.
        activity.runOnUiThread {
            ToastUtils.getInstance(activity.applicationContext).show("图片上传失败，请重新选择")
        }
    }
}

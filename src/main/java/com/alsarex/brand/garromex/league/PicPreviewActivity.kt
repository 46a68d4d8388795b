/*
 * Full-screen image viewer that pages through image URLs passed in the intent, with a
 * "current/total" indicator, tap to close and long press to offer saving. A long press records the
 * URL in selectedUrl and opens PicSaveDialog. When the storage permission is granted for request
 * code 1000, onPermissionsGranted saves that URL. Saving loads the image as a bitmap with Glide,
 * copies it, writes it as a JPEG into the shared image collection through MediaStore, shows a
 * toast and recycles the copy. launch and finish pair an enter and exit animation.
 */
package com.alsarex.brand.garromex.league

import android.Manifest
import util.ShareUtils
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import app.club.listener.LongClickCallback
import app.club.listener.PhotoBannerAdapter
import app.club.ui.PicPreviewClickListener
import app.report.PicSaveDialog
import app.ui.binding.ActivityPicPreviewBinding
import util.ToastUtils
import pub.devrel.easypermissions.EasyPermissions
import java.io.OutputStream

class PicPreviewActivity : BaseActivity<ActivityPicPreviewBinding>(), EasyPermissions.PermissionCallbacks {
    /**
     * A null or empty list closes the screen in initView.
     */
    var picList: MutableList<String>? = null
    /**
     * Start index from the intent, default 0; it seeds both the indicator and the banner's first
     * page.
     */
    var position = 0
    var writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Request code that onPermissionsGranted checks before saving; other codes are ignored.
     */
    var storagePermissionRequestCode = 1000
    /**
     * Overwritten on each long press and read when the permission grant arrives, so the save uses
     * the last image long-pressed.
     */
    var selectedUrl: String? = ""
    override fun initView() {
        picList = intent.getStringArrayListExtra("key_pic_list")
        position = intent.getIntExtra("key_position", 0)
        if (picList.isNullOrEmpty()) {
            // Returns right after finishing, so no adapter or listener is set up for an empty
            // viewer.
            finish()
            return
        }

        // Shows the 1-based position over the count; for example, index 0 of 3 images gives "1/3".
        viewBinding.tvIndicator.text = "${position + 1}/${picList?.size}"
        val bannerAdapter = PhotoBannerAdapter(picList)
        bannerAdapter.listener = object : LongClickCallback {
            override fun onLongClickItem(
                position: Int,
                url: String?
            ) {
                selectedUrl = url
                val picSaveDialog = PicSaveDialog(
                    this@PicPreviewActivity,
                    R.style.BottomDialogAnimStyle
                )
                picSaveDialog.clickListener = PicPreviewClickListener(this@PicPreviewActivity)
                picSaveDialog.show()
            }
        }
        // Tapping any page closes the viewer, and setCurrentItem jumps to the start index without
        // animating.
        viewBinding.banner.setAdapter(bannerAdapter)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the indicator in step with swipes, using the same 1-based format.
                override fun onPageSelected(position: Int) {
                    viewBinding.tvIndicator.text =
                        "${position + 1}/${picList?.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            .setOnBannerListener(OnBannerListener { data: Any?, position: Int -> finish() })
            .setCurrentItem(position, false)
    }

    override fun finish() {
        super.finish()
        // Exit half of the transition that launch starts with page_scale_alpha_in; runs for every
        // finish, including the empty-list and tap-to-close paths.
        overridePendingTransition(0, R.animator.page_scale_alpha_out)
    }

    override fun initData() {}
    override fun createBinding(): ActivityPicPreviewBinding {
        return ActivityPicPreviewBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init()
    }


    /**
     * Null or empty URLs do nothing. The bitmap is loaded through the application context, and the
     * save is skipped if the activity is finishing when the bitmap arrives.
     */
    fun saveImage(url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(applicationContext).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (isFinishing) {
                    return
                }
                // Glide keeps the loaded bitmap for later loads, so the save gets its own copy to
                // recycle.
                saveToAlbum(
                    this@PicPreviewActivity, resource.copy(resource.config, false),
                    url
                )
            }
        })
    }

    private fun saveToAlbum(
        activity: Activity, bitmap: Bitmap?,
        pictureUrl: String
    ) {
        val applicationContext = activity.applicationContext
        var displayName: String
        try {
            // The timestamp name is the fallback; the URL part between the last '/' and the last
            // '?' replaces it, so "a/b/pic.jpg?w=100" gives "pic.jpg". A URL with no '?', or with
            // '?' before the last '/', makes substring throw, which is caught and keeps the
            // timestamp name.
            var fileName =
                System.currentTimeMillis().toString() + ".jpg"
            try {
                val lastSlashIndex = pictureUrl.lastIndexOf("/")
                val questionMarkIndex = pictureUrl.lastIndexOf("?")
                fileName = pictureUrl.substring(lastSlashIndex + 1, questionMarkIndex)
            } catch (e: Exception) {
            }
            displayName = fileName
        } catch (e: Exception) {
            displayName = System.currentTimeMillis().toString() + ".jpg"
        }

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        // Inserts a new row into the shared images collection first; the returned Uri is where the
        // JPEG bytes are written.
        val insertUri = applicationContext.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            if (insertUri != null) {
                // The bitmap is compressed at full JPEG quality (100) into this stream, which is
                // then flushed and closed.
                val outputStream: OutputStream? =
                    applicationContext.contentResolver.openOutputStream(insertUri)
                //通过Bitmap来存入流数据
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                if (outputStream != null) {
                    outputStream.flush()
                }
                if (outputStream != null) {
                    outputStream.close()
                }
            }
            ToastUtils.getInstance(applicationContext).show("图片保存成功")
        } catch (e: Exception) {
            // Any exception from opening, compressing or writing lands here and shows the failure
            // toast.
            ToastUtils.getInstance(applicationContext).show("图片保存失败")
        } finally {
            // Runs on success and failure alike, so the bitmap handed in cannot be used after this
            // method.
            bitmap!!.recycle()
        }
    }

    //申请权限回调
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only the storage request code triggers a save, using the URL from the last long press.
        if (requestCode == storagePermissionRequestCode) {
            saveImage(selectedUrl)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to ShareUtils along with this activity, which implements
        // EasyPermissions.PermissionCallbacks.
        ShareUtils.handlePermissionResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun shouldShowRequestPermissionRationale(perm: String): Boolean {
        // Always false, so no rationale is reported as needed for any permission.
        return false;
    }

    companion object {
        /**
         * Puts the list and start index under the keys initView reads, then starts the enter
         * animation that finish reverses.
         */
        fun launch(activity: Activity, position: Int?, picList: ArrayList<String>?) {
            val intent = Intent(activity, PicPreviewActivity::class.java)
            intent.putStringArrayListExtra("key_pic_list", picList)
            intent.putExtra("key_position", position)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.animator.page_scale_alpha_in, 0)
        }
    }
}

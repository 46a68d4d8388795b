/*
 * Collects feedback text and up to nine images, then submits them. A clickable 105dp header tile
 * (addImageView) starts image picking through PostSuggestHelpListener. Each picked image comes
 * back in onActivityResult and is added to selectedMedia, the list PostPicAdapter displays. On
 * submit, text shorter than ten characters is rejected. Otherwise a loading dialog is shown, and
 * either postSuggest runs at once or each selected item goes through MediaUploadSubscriber, which
 * is handed fail and postSuggest. postSuggest sends the text together with whatever paths picPaths
 * holds when it runs, joined by commas.
 */
package com.alsarex.brand.garromex.setting

import app.rx.IoToMainTransformer
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.cn.brand_union.R
import com.yalantis.ucrop.util.ScreenUtils

import app.ui.handler.PostSuggestHelpListener
import app.ui.handler.PostSuggestImageRemoveListener
import app.ui.handler.ImageGridSpacingDecoration
import app.ui.handler.MediaUploadSubscriber
import app.ui.handler.PostSuggestCallback
import app.ui.blacklist.PostPicAdapter
import com.app.main.core.databinding.ActivityPostSuggestBinding
import app.network.ApiClient
import app.network.RequestParams
import app.api.IndexService
import util.ToastUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * 意见反馈
 */
class PostSuggestActivity : BaseActivity<ActivityPostSuggestBinding>() {
    var addImageView: ImageView? = null

    var imageAdapter: PostPicAdapter? = null
    /**
     * The adapter shows this list directly, so adding to it and calling notifyDataSetChanged is
     * enough to draw new images.
     */
    var selectedMedia: MutableList<LocalMedia?> = ArrayList()

    /**
     * When postSuggest runs, these paths are joined with commas: ["a", "b"] becomes "a,b", and an
     * empty list becomes "".
     */
    val picPaths: MutableList<String> = ArrayList()

    override fun createBinding(): ActivityPostSuggestBinding = ActivityPostSuggestBinding.inflate(layoutInflater)

    override fun initData() {
        viewBinding.tvPost.setOnClickListener(View.OnClickListener {
            // The check counts characters, so a nine-character entry is rejected. The click is
            // still tracked before the early return.
            if (viewBinding.etSuggest.text.length < 10) {
                ToastUtils.getInstance(this).showShort("建议描述不可小于10个字");
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@OnClickListener
            }
            ActivityUtils.showLoadingDialog(this)
            // The submit step is wrapped in a lambda so it can run either right away or later,
            // after media handling. Only the success lambda reaches PostSuggestCallback, and
            // success dismisses the dialog and closes the screen.
            val postSuggest = {
                val sb = StringBuilder()
                for (p in picPaths) {
                    // Every path gets a trailing comma, and the substring below removes the last
                    // one.
                    sb.append(p).append(",")
                }
                val imagePaths = if (sb.isEmpty()) "" else sb.substring(0, sb.length - 1)
                val success = {
                    ActivityUtils.dismissLoadingDialog()
                    finish()
                }
                val fail = { ActivityUtils.dismissLoadingDialog() }
                val params = RequestParams()
                params.paramMap.put("content", viewBinding.etSuggest.text.toString())
                params.paramMap.put("pics", imagePaths)
                ApiClient.getInstance().createService(IndexService::class.java)
                        .submitOpinion(params.buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose(bindToLifecycle())
                        .subscribe(PostSuggestCallback(this, success))
            }
            // This lambda only dismisses the dialog, so the form stays open and can be submitted
            // again.
            val fail = { ActivityUtils.dismissLoadingDialog() }
            // With no images, nothing is uploaded and the opinion is posted at once.
            if (selectedMedia.isEmpty()) {
                postSuggest.invoke()
            } else {
                // Each selected item is emitted one at a time. Work runs on a new thread, while
                // the subscriber's callbacks run on the main thread, so they can touch views.
                Flowable.fromIterable(selectedMedia)
                        .onBackpressureBuffer()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MediaUploadSubscriber(this, fail, postSuggest))
            }
            // Tracking is recorded once the request or upload has been started, not after it
            // completes.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.post_suggest)
        viewBinding.titleBar.rightImage.setOnClickListener(View.OnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        imageAdapter = PostPicAdapter(selectedMedia)
        addImageView = ImageView(this)
        // The add tile is a 105dp square, converted to pixels for this screen's density.
        addImageView!!.layoutParams = ViewGroup.LayoutParams(
                ScreenUtils.dip2px(this, 105f),
                ScreenUtils.dip2px(this, 105f)
        )
        addImageView?.setImageResource(R.drawable.icon_image_add)
        addImageView?.setOnClickListener(PostSuggestHelpListener(this))
        imageAdapter?.addHeaderView(addImageView)
        imageAdapter?.headerLayout?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // The header is laid out as a cell among the images, so the add tile takes a slot in the
        // three-column grid.
        imageAdapter?.setHeaderViewAsFlow(true)
        imageAdapter?.setOnItemChildClickListener(PostSuggestImageRemoveListener(this))
        // With three columns, the nine-image limit fills exactly three rows.
        val gridLayoutManager = GridLayoutManager(this, 3)
        viewBinding.recycler.layoutManager = gridLayoutManager
        viewBinding.recycler.addItemDecoration(ImageGridSpacingDecoration(this))
        viewBinding.recycler.adapter = imageAdapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only results for this request code are handled. Cancelled picks and other codes are
            // ignored.
            if (requestCode == 188) {
                val result = PictureSelector.obtainMultipleResult(data)
                // A null or empty result adds nothing.
                if (result != null && result.size > 0) {
                    // Only the first picked item is kept, so each pick adds at most one image even
                    // if several were selected.
                    selectedMedia.add(result[0])
                    // Reaching exactly 9 images removes the header. Below that, addImageView is added
                    // back as the header when none is shown.
                    if (selectedMedia.size == 9) {
                        imageAdapter?.removeAllHeaderView()
                    } else if (imageAdapter?.getHeaderLayoutCount() == 0) {
                        imageAdapter?.addHeaderView(addImageView)
                    }
                    // The full redraw covers both the new image and any header that was removed or
                    // added back.
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val NO_IMAGES = 0
    }
}

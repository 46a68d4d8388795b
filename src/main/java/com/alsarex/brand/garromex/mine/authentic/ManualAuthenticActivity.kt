/*
 * Lets the user pick one image and upload it for manual authentication. initView wires the avatar
 * image to a ClickListener with action 0 and the action button to one with action 1. Action 0
 * opens the picker. Its result arrives in onActivityResult, which stores the first chosen item in
 * selectedMedia and previews its compressed path. Action 1 tracks a click event, shows a loading
 * dialog and hands that same path to ImageUploader. So the picker must return before the button
 * does anything; until then selectedMedia is null and clicks are ignored.
 */
package com.alsarex.brand.garromex.mine.authentic

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.ActivityManager
import app.ui.binding.ProfileHeaderBinding
import app.authentic.ManualAuthenticUploadCallback
import app.tracking.ImageUploader
import util.ShareUtils
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 手动认证
 */
class ManualAuthenticActivity : BaseActivity<ViewBinding>() {

    /**
     * Casts the base class's binding. This holds because createBinding inflates a
     * ProfileHeaderBinding.
     */
    private val binders: ProfileHeaderBinding
        get() = binding as ProfileHeaderBinding

    /**
     * Set only in onActivityResult. It stays null until a picture is picked and is replaced by
     * each later pick.
     */
    private var selectedMedia: LocalMedia? = null

    override fun createBinding(): ViewBinding {
        return ProfileHeaderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val map = JSONObject().put("\$url", "白拿/手动认证页/")
        // Same previous-screen lookup as in the click path: the class name of the second-from-top
        // stack entry, or an empty string when the stack has one entry or none.
        val upperLevel_url = ActivityManager.getInstance()
            .let {
                return@let if (ActivityManager.getInstance().activityStack == null
                    || ActivityManager.getInstance().activityStack.size <= 1
                ) ""
                else ActivityManager.getInstance().activityStack[
                    ActivityManager.getInstance().activityStack.size-2
                ].javaClass.simpleName
            }
        map.put("upperLevel_url", upperLevel_url)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", map)
    }

    /**
     * A nested, not inner, class, so it reaches the activity only through target, which it casts
     * on every click. action picks the behaviour: 0 opens the picker and 1 uploads.
     */
    class ClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    (target as ManualAuthenticActivity).apply {
                        ShareUtils.openPicker(this)
                    }
                }
                1 -> {
                    (target as ManualAuthenticActivity).apply {

                        // Does nothing without a picked image: no event, no loading dialog and no
                        // upload.
                        if (selectedMedia != null) {

                            val eventProperties = JSONObject()
                            eventProperties.put("business", "白拿")
                            eventProperties.put("\$url", "白拿/手动认证页/")
                            eventProperties.put("model_name", "按钮")
                            eventProperties.put("button_name", "下一步")

                            val upperLevel_url = ActivityManager.getInstance()
                                .let {
                                    return@let if (ActivityManager.getInstance().activityStack == null
                                        || ActivityManager.getInstance().activityStack.size <= 1
                                    ) ""
                                    else ActivityManager.getInstance().activityStack[
                                        ActivityManager.getInstance().activityStack.size-2
                                    ].javaClass.simpleName
                                }
                            eventProperties.put("upperLevel_url", upperLevel_url)

                            SensorsDataAPI.sharedInstance().track("ListModelClick", eventProperties)

                            //开始上传图片
                            ActivityUtils.showLoading(this, "图片上传中...")
                            // The compressed path is uploaded, the same file shown in the preview;
                            // ManualAuthenticUploadCallback receives the result.
                            ImageUploader
                                .getInstance()
                                .upload(selectedMedia?.compressPath, ManualAuthenticUploadCallback(this))

                        }

                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    override fun initView() {
        toolBarTitle.text = "手动认证"

        binders.avatarImage.setOnClickListener(
            ClickListener(0, this)
        )

        binders.actionButton.setOnClickListener(
            ClickListener(1, this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled picks and other request codes go only to super and leave selectedMedia
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)

            if (!selectList.isNullOrEmpty() && selectList.isNotEmpty()) {
                // Only the first item is kept; any further items the picker returns are dropped.
                selectedMedia = selectList[0]
                // Glide is bound to the application context, so the load isn't tied to this
                // activity's lifecycle.
                Glide.with(getApplicationContext())
                    .load(selectedMedia?.compressPath)
                    .into(binders.avatarImage)

            }
        }
    }
}

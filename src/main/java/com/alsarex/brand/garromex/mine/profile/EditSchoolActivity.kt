/*
 * Shows and edits the user's school, entrance year and major, seeding each from intent extras and
 * showing either the value in black or a placeholder in black2. The title image, school entry and
 * major entry share ClickIndexListener with indices 0, 1 and 2, while the entrance-year entry
 * opens a year picker through SchoolClickListener. Picked schools arrive in onActivityResult and
 * picked years arrive through SchoolYearPickerCallback. Both are sent with saveSchoolInfo, whose
 * onSaved callback changes the fields and views only after the server reports success. A major
 * returned by a picker is applied locally, with no save call here.
 */
package com.alsarex.brand.garromex.mine.profile

import android.app.Activity
import android.content.Intent
import app.databinding.ActivityEditSchoolBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.UserService
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SchoolBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import app.utils.ActivityUtils
import app.utils.sdk.AppHelpers
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import util.ToastUtils
import unnamed.ClickIndexListener

//编辑学校信息界面
class EditSchoolActivity : BaseActivity<ActivityEditSchoolBinding>() {

    companion object {
        /**
         * Fallback school id when the intent carries none; as the string "0" it makes
         * updateSchoolView show the placeholder.
         */
        const val defaultCode = 0
    }

    // 学校名，入学日期，专业
    @JvmField var school = ""
    @JvmField var entranceYears = ""
    @JvmField var major = ""
    /**
     * Starts as "0", which updateSchoolView and the school save callback both treat as no school
     * chosen.
     */
    @JvmField var schoolId = "0"
    //选择学校列表界面请求码
    @JvmField val schoolRequestCode = 1002
    //选择专业
    @JvmField val majorRequestCode = 1001

    /**
     * Back press goes through the title-bar image's click handler, so leaving takes the same path
     * as tapping it.
     */
    override fun onBackPressed() {
        viewBinding.titleBar.rightImage.performClick()
    }

    override fun createBinding(): ActivityEditSchoolBinding =
        ActivityEditSchoolBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.edit_school_title)
        // Each control gets its own index (0, 1, 2) on a ClickIndexListener bound to this
        // activity.
        viewBinding.titleBar.rightImage.setOnClickListener(ClickIndexListener(0, this))
        viewBinding.thirdEntry.setOnClickListener(ClickIndexListener(1, this))
        viewBinding.secondEntry.setOnClickListener(ClickIndexListener(2, this))
//填写入学年份
        viewBinding.firstEntry.setOnClickListener(SchoolClickListener(this))
    }

    override fun initData() {
        school = intent.getStringExtra("key_user_school") ?: ""
        entranceYears = intent.getStringExtra("key_user_entrance_years") ?: ""
        major = intent.getStringExtra("key_user_major") ?: ""
        // Missing extras become empty strings and a missing school id becomes "0", so the update
        // methods below get placeholder values rather than null.
        schoolId = intent.getStringExtra("key_user_school_id") ?: defaultCode.toString()
        updateSchoolView(school, schoolId)
        updateEntranceYearsView(entranceYears)
        updateMajorView(major)
    }

    /**
     * Null or empty shows the entrance-year prompt in black2; any other value is shown as-is in
     * black.
     */
    fun updateEntranceYearsView(entranceTime: String?) {
        if (entranceTime.isNullOrEmpty()) {
            viewBinding.firstEntry.setDescTextColor(resources.getColor(R.color.black2))
            viewBinding.firstEntry.setDescText(getString(R.string.entrance_years_desc))
        } else {
            viewBinding.firstEntry.setDescTextColor(resources.getColor(R.color.black))
            viewBinding.firstEntry.setDescText(entranceTime)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // School results are handled for any result code, while the major result also needs
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK || requestCode == schoolRequestCode){
            if (requestCode == majorRequestCode){
                // The major comes back under the same extra key used to seed it in initData and is
                // stored and shown without calling saveSchoolInfo.
                data?.getStringExtra("key_user_major")?.let {
                    //  保存选择的专业
                    major = it
                    updateMajorView(it)
                }
            } else if (requestCode == schoolRequestCode){
                // The picked school arrives as a Serializable under "data" and is cast to
                // SchoolBean below, so any other type throws ClassCastException.
                data?.getSerializableExtra("data")?.let{
                    // Records an analytics click for saving from the school list, with the simple
                    // class name of the activity from stackElementFromEnd with -2, or an empty
                    // name when the stack is null or has at most one entry.
                    val newJson = AppHelpers.newJsonQuad("business", "个人中心",
                        "\$url", "个人中心/选择学校页/")

                    val activityManager = AppHelpers.putTwoAndGetSession(newJson, "model_name", "学校列表", "button_name", "保存")
                    val activityStack = activityManager.activityStack
                    val upperActivity = if (activityStack == null || activityStack.size <= 1) ""
                        else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                    AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", newJson,
                        "upperLevel_url", upperActivity, "ListModelClick", newJson)

                    it as SchoolBean
                    // Runs only after a successful save; an id of "0" leaves the current school
                    // untouched, matching the placeholder rule in updateSchoolView.
                    val onSaved: () -> Unit = {
                        if (it.id != "0") {
                            school = it.name
                            schoolId = it.id
                            updateSchoolView(it.name, it.id)
                        }
                    }
                    // 进行保存操作
                    val commParam = RequestParams()
                    commParam.params.put("school_name", it.name)
                    commParam.params.put("school_id", it.id)
                    saveSchoolInfo(commParam, onSaved)
                }
            }
        }
    }

    fun updateSchoolView(school: String?, schoolId: String?) {
        // Any of an empty name, an empty id or the id "0" counts as no school: name "X" with id
        // "0" still shows the mine_school placeholder.
        if (school.isNullOrEmpty() || schoolId.isNullOrEmpty() || schoolId == "0") {
            viewBinding.thirdEntry.setDescTextColor(resources.getColor(R.color.black2))
            viewBinding.thirdEntry.setDescText(getText(R.string.mine_school).toString())
        } else {
            viewBinding.thirdEntry.setDescTextColor(resources.getColor(R.color.black))
            viewBinding.thirdEntry.setDescText(school)
        }
    }

     fun updateMajorView(major: String?) {
        if (major.isNullOrEmpty()) {
            viewBinding.secondEntry.setDescTextColor(resources.getColor(R.color.black2))
            viewBinding.secondEntry.setDescText(getString(R.string.major_desc))
        } else {
            viewBinding.secondEntry.setDescTextColor(resources.getColor(R.color.black))
            viewBinding.secondEntry.setDescText(major)
        }
    }

    /**
     * Shared by the school and entrance-year flows: each caller puts only its own fields into
     * commParam, and buildSignedParams signs them before sending.
     */
    fun saveSchoolInfo(commParam: RequestParams, onSaved: () -> Unit) {
        // 展示loading
        ActivityUtils.showLoading(this@EditSchoolActivity)
        val observable = ApiClient.getInstance()
            .createService(UserService::class.java)
            .saveUserInfo(commParam.buildSignedParams())
        val ioExecutor = IoThreadPool.executor
        observable
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<Any?>() {
                // Loading is hidden in both onSuccess and onFailure, so it is cleared whatever the
                // outcome.
                override fun onSuccess(response: BaseResponse<Any?>?) {
                    ActivityUtils.hideLoading()
                    // A null response or one whose isSuccess is false counts as an error: it is
                    // logged, the error toast is shown and onSaved is not run.
                    if (response?.isSuccess() == true) {
                        ToastUtils.getInstance(this@EditSchoolActivity).show(getText(R.string.success_toast_save_user_info).toString())
                        onSaved.invoke()
                    } else {
                        LogUtils.d(response.toString())
                        ToastUtils.getInstance(this@EditSchoolActivity).show(getText(R.string.error_toast_save_user_info).toString())
                    }
                }

                override fun onFailure(e: Throwable?) {
                    ActivityUtils.hideLoading()
                    LogUtils.d(e.toString())
                    ToastUtils.getInstance(this@EditSchoolActivity).show(getText(R.string.error_toast_save_user_info).toString())
                }
            })
    }
}

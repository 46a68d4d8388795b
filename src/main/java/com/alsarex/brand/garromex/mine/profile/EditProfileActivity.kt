/*
 * Shows and edits the user's profile. initView fills the avatar and nickname from UserStore, wires
 * each row to a shared click listener and tracks a page view. initData fetches the full user
 * record and fills the remaining rows. Edit screens report back through onActivityResult, keyed by
 * the request codes declared here, which updates user and the matching row. A picked avatar is
 * instead uploaded and its URL saved through UploadImageCallback. saveUserInfo is the shared save
 * path, also used by BirthdaySelectListener. The set* methods color a row black when it has a
 * value and black2 otherwise.
 */
package com.alsarex.brand.garromex.mine.profile

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import android.content.Intent
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import app.ui.binding.ActivityEditProfileBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.UserService
import app.rx.IoToMainTransformer
import app.tracking.ImageUploader
import app.user.UserStore
import util.ToastUtils
import app.utils.sdk.AppHelpers
import ui.ActivityManager
import unnamed.EditProfileClickListener
import org.json.JSONObject

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {
    /**
     * This is null until initData gets a successful response. Writes through user?. before then
     * are dropped, so early edits change only the rows and UserStore.
     */
    var user: UserBean? = null

    companion object {
        @JvmField
        val NO_REQUEST = 0
    }

    /**
     * onActivityResult tells edit results apart by these codes. Code 188 is handled there
     * separately as the picture selector result, so new codes must avoid both.
     */
    val signatureRequestCode = 1001
    val nicknameRequestCode = 1002
    val genderRequestCode = 1003
    val lgbtqRequestCode = 1004
    val schoolRequestCode = 1005

    override fun createBinding(): ActivityEditProfileBinding = ActivityEditProfileBinding.inflate(layoutInflater)

    /**
     * The avatar and nickname come from the UserStore cache, so they show before the network load,
     * and initData never overwrites them.
     */
    override fun initView() {
        binding.titleBar.toolBarTitle.text = getText(R.string.profile_title)

        val userHeader = UserStore.instance().userPhoto
        loadAvatar(userHeader)

        val userName = UserStore.instance().userName
        binding.scevNickname.setDescText(userName)
        binding.scevNickname.setDescTextColor(resources.getColor(R.color.black))

        // The shared click listener picks its action by the index passed in
        binding.titleBar.ibBack.setOnClickListener(
            EditProfileClickListener(0, this)
        )
        binding.ivUserAvatar.setOnClickListener(
            EditProfileClickListener(1, this)
        )
        binding.scevNickname.setOnClickListener(
            EditProfileClickListener(2, this)
        )
        binding.scevSignature.setOnClickListener(
            EditProfileClickListener(3, this)
        )
        binding.scevGender.setOnClickListener(
            EditProfileClickListener(4, this)
        )
        binding.scevBirthday.setOnClickListener(
            EditProfileClickListener(5, this)
        )
        binding.scevSchool.setOnClickListener(
            EditProfileClickListener(6, this)
        )
        binding.scevLgbtq.setOnClickListener(
            EditProfileClickListener(7, this)
        )

        // Records a page view for this screen, with upperLevel_url taken from
        // ActivityManager.upperActivity.
        val jsonObject = JSONObject()
        jsonObject.put("\$url", "个人中心/编辑资料页/")
        jsonObject.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", jsonObject)
    }

    override fun initData() {
        val params = RequestParams()

        // A failed request and an unsuccessful response both show the same toast. In either case
        // user stays null and the other rows are never filled.
        ApiClient.getInstance().createService(UserService::class.java)
            .getUserInfo(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<UserBean>() {
                override fun onSuccess(response: BaseResponse<UserBean>?) {
                    if (response == null || !response.isSuccess) {
                        ToastUtils.getInstance(this@EditProfileActivity).show(
                            getText(R.string.error_toast_get_user_info).toString()
                        )
                    } else {
                        user = response.data
                        setSignature(user?.desc)
                        setGender(user?.sex)
                        setBirthday(user?.birthday, user?.constellation)
                        setSchool(user?.school_name, user?.school_id)
                        // String?.equals returns false for null, so a missing flag shows as no,
                        // the same as "0".
                        setLgbtq(user?.lgbtq.equals("1"))
                        // Only the level icon is written back to UserStore here; the cached
                        // nickname and avatar are left as they are.
                        UserStore.instance().userLevelUrl = response.data.user_level_icon
                    }
                }

                override fun onFailure(e: Throwable?) {
                    LogUtils.d(e.toString())
                    ToastUtils.getInstance(this@EditProfileActivity).show(
                        getText(R.string.error_toast_get_user_info).toString()
                    )
                }

            })
    }

    /**
     * Routes the system back press through the back button's listener, so both exits share one
     * path. super is not called, so leaving the screen depends on that listener.
     */
    override fun onBackPressed() {
        binding.titleBar.ibBack.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("get Edit Result $requestCode $resultCode $data")
        // Only RESULT_OK is handled; a cancelled edit screen leaves user and the rows unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == signatureRequestCode) {
                val signature = data?.getStringExtra("key_user_signature")
                // A missing extra skips the update. An empty string is still stored, and
                // setSignature then shows the hint.
                signature?.let {
                    UserStore.instance().userSignature = signature
                    user?.desc = signature
                    setSignature(it)
                }
            } else if (requestCode == nicknameRequestCode) {
                val userName = data?.getStringExtra("key_user_nickname")
                userName?.let {
                    // Unlike the signature, an empty nickname is ignored, so this row never goes
                    // blank.
                    if (it.isNotEmpty()) {
                        UserStore.instance().userName = it
                        user?.username = it
                        binding.scevNickname.setDescTextColor(resources.getColor(R.color.black))
                        binding.scevNickname.setDescText(it)
                    }
                }
            } else if (requestCode == genderRequestCode) {
                val gender = data?.getStringExtra("key_user_gender")
                gender?.let {
                    user?.sex = it
                    setGender(it)
                }
            } else if (requestCode == lgbtqRequestCode) {
                if (data != null) {
                    // A missing flag reads as false and is stored as "0". A null Intent changes
                    // nothing.
                    val lgbtq = data.getBooleanExtra("key_user_lgbtq", false)
                    user?.lgbtq = if (lgbtq) "1" else "0"
                    setLgbtq(lgbtq)
                }
            } else if (requestCode == schoolRequestCode) {
                // Each school extra is applied only when present, so a partial result keeps
                // earlier values. setSchool then redraws from the merged user: for example, a new
                // name with an old id of "0" still shows the hint.
                val schoolName = data?.getStringExtra("key_user_school")
                schoolName?.let {
                    user?.school_name = it
                }
                val schoolId = data?.getStringExtra("key_user_school_id")
                schoolId?.let {
                    user?.school_id = it
                }
                val joinYear = data?.getStringExtra("key_user_entrance_years")
                joinYear?.let {
                    user?.join_school_time = it
                }
                val major = data?.getStringExtra("key_user_major")
                major?.let {
                    user?.specialty = it
                }
                setSchool(user?.school_name, user?.school_id)
            } else {
                when (requestCode) {
                    // 相册选择器返回
                    188 -> {
                        // Only the first picked image is uploaded, using its compressed path.
                        val pictures: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                        if (pictures != null && pictures.size > 0) {
                            // The click event is tracked as soon as an image is picked, before the
                            // upload or save outcome is known.
                            val eventJson: JSONObject = JSONObject()
                            eventJson.put("business", "个人中心")
                            eventJson.put("\$url", "个人中心/修改头像页/")
                            eventJson.put("model_name", "相册列表") // 当前气泡和点击位置的文案
                            eventJson.put("button_name", "保存") // 当前气泡和点击位置的文案
                            eventJson.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                            SensorsDataAPI.sharedInstance().track("ListModelClick", eventJson)

                            val filePath = pictures[0]?.compressPath
                            // This progress indicator is closed by ActivityUtils.dismissLoading() in saveUserInfo or in
                            // UploadImageCallback.onFailure.
                            ActivityUtils.showLoading(this@EditProfileActivity, "图片上传中...")
                            // The upload result goes to UploadImageCallback, which saves the URL
                            // through saveUserInfo. The avatar changes only after that save
                            // succeeds.
                            ImageUploader.getInstance().upload(
                                filePath,
                                UploadImageCallback(this@EditProfileActivity)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends only the fields in commParam. cb runs only on a successful response, so local state
     * changes only after the server accepts the change. ActivityUtils.dismissLoading() runs on every outcome to end the
     * progress shown by the caller.
     */
    fun saveUserInfo(commParam: RequestParams, cb: () -> Unit) {
        ApiClient.getInstance().createService(UserService::class.java)
            .saveUserInfo(commParam.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    // Closes the progress before checking the result, so an unsuccessful response
                    // also ends it.
                    ActivityUtils.dismissLoading()
                    // A null response or isSuccess false counts as failure: only the error toast
                    // shows, and the caller's local values stay as they were.
                    if (response == null || !response.isSuccess) {
                        LogUtils.d(response.toString())
                        ToastUtils.getInstance(this@EditProfileActivity).show(
                            getText(R.string.error_toast_save_user_info).toString()
                        )
                    } else {
                        LogUtils.d(response.toString())
                        ToastUtils.getInstance(this@EditProfileActivity).show(
                            getText(R.string.success_toast_save_user_info).toString()
                        )
                        cb()
                    }
                }

                // Errors from the request end here. As with a rejected response, cb is never
                // called.
                override fun onFailure(e: Throwable?) {
                    ActivityUtils.dismissLoading()
                    LogUtils.d(e.toString())
                    ToastUtils.getInstance(this@EditProfileActivity).show(
                        getText(R.string.error_toast_save_user_info).toString()
                    )
                }

            })
    }

    fun setSignature(signature: String?) {
        // Null and empty both count as unset and show the signature hint in black2.
        if (signature.isNullOrEmpty()) {
            binding.scevSignature.setDescTextColor(resources.getColor(R.color.black2))
            binding.scevSignature.setDescText(getText(R.string.signature_desc).toString())
        } else {
            binding.scevSignature.setDescTextColor(resources.getColor(R.color.black))
            binding.scevSignature.setDescText(signature)
        }
    }

    fun setGender(gender: String?) {
        // Null, empty and "0" count as unset. "1" shows the first label, and any other value, such
        // as "2", shows the second.
        if (gender.isNullOrEmpty() || gender == "0") {
            binding.scevGender.setDescTextColor(resources.getColor(R.color.black2))
            binding.scevGender.setDescText(getText(R.string.mine_gender).toString())
        } else {
            binding.scevGender.setDescTextColor(resources.getColor(R.color.black))
            binding.scevGender.setDescText(if (gender == "1") "男" else "女")
        }
    }

    /**
     * The date shows exactly as given, joined to the sign name by one space, for example
     * "2000-3-5" followed by the sign.
     */
    fun setBirthday(birthday: String?, constellation: String?) {
        if (birthday.isNullOrEmpty()) {
            binding.scevBirthday.setDescTextColor(resources.getColor(R.color.black2))
            binding.scevBirthday.setDescText(getText(R.string.mine_birthday).toString())
        } else {
            binding.scevBirthday.setDescTextColor(resources.getColor(R.color.black))
            binding.scevBirthday.setDescText("$birthday $constellation")
        }
    }

    fun setSchool(school: String?, schoolId: String?) {
        // A school counts only with both a name and a nonzero id; a name with id "0" still shows
        // the hint.
        if (school.isNullOrEmpty() || schoolId.isNullOrEmpty() || schoolId == "0") {
            binding.scevSchool.setDescTextColor(resources.getColor(R.color.black2))
            binding.scevSchool.setDescText(getText(R.string.mine_school).toString())
        } else {
            binding.scevSchool.setDescTextColor(resources.getColor(R.color.black))
            binding.scevSchool.setDescText(school)
        }
    }

    fun setLgbtq(lgbtq: Boolean?) {
        // Null and false both render as no in black2; only true turns the row black.
        if (lgbtq == true) {
            binding.scevLgbtq.setDescTextColor(resources.getColor(R.color.black))
            binding.scevLgbtq.setDescText(getText(R.string.yes).toString())
        } else {
            binding.scevLgbtq.setDescTextColor(resources.getColor(R.color.black2))
            binding.scevLgbtq.setDescText(getText(R.string.no).toString())
        }
    }

    fun loadAvatar(path: String?) {
        // Glide loads with the application context, so the request is not tied to this activity's
        // lifecycle. The default drawable shows until the image arrives.
        Glide.with(applicationContext).load(path)
            .placeholder(R.drawable.avator_default_male)
            .into(binding.ivUserAvatar)
    }
}

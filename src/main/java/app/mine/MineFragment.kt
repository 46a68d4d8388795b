/*
 * Shows a profile screen: initView wires click listeners, limits the id text to one line and
 * records a page-view tracking event, and initData fetches an ad payload once to fill three badge
 * images. Where ad data is missing, the badges fall back to bundled drawables. refreshUserInfo
 * fills the name, signature, avatar and level icon from UserStore, then requests user info and
 * passes the result to WalletCallback. refreshUserInfo runs from onResume while the fragment is
 * visible, and from onHiddenChanged when it is shown. Both network requests are bound to the
 * fragment lifecycle.
 */
package app.mine

import unnamed.MineItemClickListener

import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MineAdBean
import com.alsarex.cn.brand_union.R
import com.yalantis.ucrop.util.ScreenUtils
import com.youth.banner.util.LogUtils
import app.api.IndexService
import app.api.UserService
import app.image.ImageLoader
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.MinePageBinding
import app.user.UserStore
import app.utils.sdk.AppHelpers
import ui.ActivityManager
import ui.MultipleViewFragment
import org.json.JSONObject

class MineFragment : MultipleViewFragment<MinePageBinding>() {

    /**
     * Holds the data from the last successful ad response; it stays null until initData's request
     * succeeds.
     */
    var adBean: MineAdBean? = null

    override fun initView() {
        setStatusBar()

        // Each view gets its own MineItemClickListener built with a distinct integer code and this
        // fragment, so changing a number changes which code a tap on that view carries.
        binding.avatarImage.setOnClickListener(MineItemClickListener(2, this))
        binding.nameText.setOnClickListener(MineItemClickListener(3, this))
        binding.functionFirst.setOnClickListener(MineItemClickListener(4, this))
        binding.badgeOne.setOnClickListener(MineItemClickListener(5, this))
        binding.badgeTwo.setOnClickListener(MineItemClickListener(6, this))
        binding.badgeThree.setOnClickListener(MineItemClickListener(7, this))
        binding.functionSecond.setOnClickListener(MineItemClickListener(8, this))
        binding.functionFourth.setOnClickListener(MineItemClickListener(9, this))
        binding.functionThird.setOnClickListener(MineItemClickListener(10, this))
        binding.infoRow.setOnClickListener(MineItemClickListener(0, this))

        binding.followText.setOnClickListener(MineItemClickListener(1, this))
        // Caps the id text at half the screen width, so on a 1080 px wide screen the name can take
        // at most 540 px.
        binding.idText.maxWidth = ScreenUtils.getScreenWidth(requireContext())/2
        binding.idText.maxLines = 1

        // The same JSON object with the $url key is passed to trackEvent twice, alongside the
        // current activity, so both arguments share one payload.
        val jsonObject = JSONObject()
        jsonObject.put("\$url", "个人中心/首页/")
        val currentClassName = ActivityManager.getInstance().currentActivity
        AppHelpers.trackEvent(
            currentClassName,
            "ActivityManager.getInstance().currentActivity",
            jsonObject,
            "upperLevel_url",
            currentClassName,
            "ListAppViewScreen",
            jsonObject
        )
    }

    override fun initData() {
        ApiClient.getInstance()
            .createService(IndexService::class.java)
            .getAdInfo(RequestParams().buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<MineAdBean>() {
                override fun onSuccess(resp: BaseResponse<MineAdBean>?) {
                    // The safe call plus == true treats a null response the same as an
                    // unsuccessful one, sending it to the log branch.
                    if (resp?.isSuccess == true) {
                        adBean = resp.data

                        // isNullOrEmpty covers both a missing list and an empty one; only the
                        // first icon is shown, with R.color.black as the loading placeholder.
                        val iconList = adBean?.icon_list
                        if (iconList.isNullOrEmpty()) {
                            binding.badgeOne.setImageResource(R.drawable.icon_banner_default_view)
                        } else {
                            ImageLoader.getInstance()
                                .loadImageAuto(
                                    context,
                                    R.color.black,
                                    binding.badgeOne,
                                    iconList[0].pic
                                )
                        }

                        // The two side badges use one drawable both as the fallback when data is
                        // null and as the placeholder while the picture loads.
                        val leftData = adBean?.left_data
                        if (leftData == null) {
                            binding.badgeTwo.setImageResource(R.drawable.icon_default_invite)
                        } else {
                            ImageLoader.getInstance()
                                .loadImageAuto(
                                    context,
                                    R.drawable.icon_default_invite,
                                    binding.badgeTwo,
                                    leftData.pic
                                )
                        }

                        val rightData = adBean?.right_data
                        if (rightData == null) {
                            binding.badgeThree.setImageResource(R.drawable.icon_default_mood)
                        } else {
                            ImageLoader.getInstance()
                                .loadImageAuto(
                                    context,
                                    R.drawable.icon_default_mood,
                                    binding.badgeThree,
                                    rightData.pic
                                )
                        }
                    } else {
                        // A non-success response is only logged, so the badges keep the image they
                        // had before.
                        LogUtils.d("$resp")
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // A failed request is likewise only logged, with no change to the views.
                    LogUtils.d("$e")
                }

            })
    }

    override fun createBinding(): MinePageBinding {
        return MinePageBinding.inflate(layoutInflater)
    }

    /**
     * Makes the status bar transparent with dark icons and lets content draw under it; it runs
     * again each time the fragment is shown.
     */
    fun setStatusBar() {
        ImmersionBar.with(requireActivity())
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    fun refreshUserInfo() {
        // An empty stored user name leaves the previous text in place, while the signature text is
        // always set, falling back to the signature_desc string.
        if (!UserStore.instance().userName.isNullOrEmpty()) {
            binding.idText.text = UserStore.instance().userName
        }
        binding.followText.text =
            if (UserStore.instance().userSignature.isNullOrEmpty()) getString(R.string.signature_desc) else UserStore.instance().userSignature
        // activity?.let skips the avatar load when the fragment has no activity.
        activity?.let {
            Glide.with(it)
                .load(UserStore.instance().userPhoto)
                .placeholder(R.drawable.avator_default_male)
                .into(binding.avatarImage)
        }

        val levelUrl = UserStore.instance().userLevelUrl
        // A null level URL hides the level view; otherwise the image loads with icon_level_1 as
        // placeholder.
        if (levelUrl != null) {
            ImageLoader.getInstance().loadImageAuto(requireContext(), R.drawable.icon_level_1, binding.settingsIcon, levelUrl)
        } else {
            binding.settingsIcon.visibility = View.GONE
        }

        // The user info request goes through AppHelpers.applyTransformer and is tied to the
        // lifecycle, and its result is handled by WalletCallback holding this fragment.
        AppHelpers.applyTransformer(
            ApiClient.getInstance().createService(UserService::class.java)
                .getUserInfo(RequestParams().buildSignedParams())
        )
            .compose(bindToLifecycle())
            .subscribe(WalletCallback(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched with show and hide do not get onResume, so this branch refreshes the
        // status bar and user data when the fragment comes back into view.
        if (!hidden) {
            setStatusBar()
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning early while hidden keeps a resume of the host from refreshing this fragment
        // when it isn't shown.
        if (this.isHidden) {
            return
        }
        refreshUserInfo()
    }
}

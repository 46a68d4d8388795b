/*
 * Screen for composing and publishing a post of one of three kinds, chosen by the integer extra
 * key_dynamic_type (1, 2 or 3). initView uses that kind to set the preset topic, the analytics
 * labels and which selectors and background picker are shown. Picker results arrive in
 * onActivityResult, which stores ids and media in fields and updates the selector labels; picked
 * media are drawn by a PostImageAdapter built on first use. publish reads those fields, builds
 * signed request params, tracks an analytics event and sends the post, finishing the screen on
 * success. onDestroy deletes the files in the app's external picture, movie and music directories.
 */
package com.alsarex.brand.garromex.league.post

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityPostDynamicBinding
import app.model.EmptyEntity
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.DynamicService
import app.post.listener.PostContentWatcher
import app.post.listener.PostImageSelectListener
import app.post.adapter.CheckIconAdapter
import app.post.adapter.ItemRangeListener
import app.post.adapter.PostImageAdapter
import app.user.UserStore
import com.library.common.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SelectBrandBean
import com.alsarex.brand.garromex.entity.SelectLeagueBean
import com.alsarex.brand.garromex.entity.SelectTopicBean
import com.alsarex.brand.garromex.league.PicPreviewActivity
import com.alsarex.brand.garromex.league.VideoPlayerActivity
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R
import app.utils.ActivityUtils
import app.MainApplication
import ui.ActivityManager
import app.rx.IoThreadPool
import util.ToastUtils
import com.amap.api.services.core.PoiItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.ShareUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.TreeMap
import unnamed.PostDynamicClickListener

/**
 * Draft state lives in mutable fields that onActivityResult and initView write and publish reads
 * at the end.
 */
class PostDynamicActivity : BaseActivity<ActivityPostDynamicBinding>() {

    /**
     * Sent both as the dynamicimageid request value and as the tracked position property; 0 by
     * default.
     */
    var position = 0

    /**
     * Request codes matched in onActivityResult, each selecting a branch that reads its own
     * parcelable extra: poi, topic, league or brand.
     */
    var REQUEST_LOCATION = 1000
    var REQUEST_TOPIC = 1001
    var REQUEST_LEAGUE = 1002
    var REQUEST_BRAND = 1003


    /**
     * The range callbacks of the media adapter branch on whether their type equals
     * MEDIA_TYPE_IMAGE.
     */
    var MEDIA_TYPE_IMAGE = 1
    var MEDIA_TYPE_VIDEO = 2

    var content: String = ""
    var location: PoiItem? = null
    /**
     * Decides whether a media picker result is appended to imageList or replaces videoList.
     */
    var mediaType = MEDIA_TYPE_IMAGE
    var maxCompressSize = 80
    /**
     * Being a TreeMap, its entries are joined by publish in ascending key order.
     */
    @JvmField var picsMap: TreeMap<Int, String>? = null
    /**
     * Starts as an empty list so the image branch can append to it at once; videoList starts null
     * and is replaced wholesale.
     */
    var imageList: MutableList<LocalMedia>? = ArrayList()
    var videoList: MutableList<LocalMedia>? = null
    @JvmField var pendingCount = 0
    @JvmField var pendingIndex = 0

    /**
     * Last length applied by setTextLimit; every shown call passes maxTextLength.
     */
    @JvmField
    var textLimit = 600
    var maxTextLength = 600

    var mediaAdapter: PostImageAdapter? = null
    var backgroundAdapter: CheckIconAdapter? = null

    /**
     * Sent as class_fication, and checked when the last media item is removed to decide whether
     * the background picker comes back.
     */
    var dynamicType = 1
    /**
     * Each id is sent only when non-empty; a picker result with a null bean leaves the id null,
     * which publish treats like empty.
     */
    var topicId: String? = ""
    var brandId: String? = ""
    var leagueId: String? = ""
    var welfareId: String? = ""

    /**
     * Set per kind in initView and reported as business and $url when publishing.
     */
    var business: String = ""
    var pageUrl: String = ""

    companion object {
        @JvmField
        val REQUEST_NONE = 0

        //社区
        @JvmStatic
        fun startDynamic(context: Context) {
            // Each starter sends the user to login instead when not logged in.
            if (UserStore.instance().isLoggedIn) {
                val intent = Intent(context, PostDynamicActivity::class.java)
                intent.putExtra("key_dynamic_type", 1)
                context.startActivity(intent)
            } else {
                LoginActivity.start(context)
            }
        }

        @JvmStatic
        fun startWithTopic(context: Context, topicId: String?, topicName: String?) {
            if (UserStore.instance().isLoggedIn) {
                val intent = Intent(context, PostDynamicActivity::class.java)
                intent.putExtra("key_dynamic_type", 1)
                intent.putExtra("key_topic_id", topicId)
                intent.putExtra("key_topic_name", topicName)
                // key_is_topic makes initView show this topic name and disable the topic selector.
                intent.putExtra("key_is_topic", true)
                context.startActivity(intent)
            } else {
                LoginActivity.start(context)
            }
        }

        //发现 - 耍大牌
        @JvmStatic
        fun startWithBrand(context: Context, brandId: String?, brandName: String?) {
            if (UserStore.instance().isLoggedIn) {
                val intent = Intent(context, PostDynamicActivity::class.java)
                intent.putExtra("key_dynamic_type", 2)
                intent.putExtra("key_brand_id", brandId)
                intent.putExtra("key_brand_name", brandName)
                context.startActivity(intent)
            } else {
                LoginActivity.start(context)
            }
        }
    }

    override fun createBinding(): ActivityPostDynamicBinding {
        return ActivityPostDynamicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Falls back to kind 1 when the extra is missing.
        dynamicType = intent.getIntExtra("key_dynamic_type", 1)
        when (dynamicType) {
            1 -> {
                business = "社区"
                pageUrl = "社区/发布页/"
                //话题点击
                if (intent.getBooleanExtra("key_is_topic", false)) {
                    topicId = intent.getStringExtra("key_topic_id")
                    val topicName = intent.getStringExtra("key_topic_name")
                    viewBinding.tvSelectTopic.text = topicName
                    viewBinding.tvSelectTopic.isEnabled = false
                }
                setTextLimit(maxTextLength)
                // Six choices in a three-column grid; index 0 is the plain shape and the rest are
                // background images. Picking media later selects index 0 again.
                val backgroundIcon = ArrayList<Int>()
                backgroundIcon.add(R.drawable.shape_unuse_bg)
                backgroundIcon.add(R.drawable.icon_dynamic_background_1)
                backgroundIcon.add(R.drawable.icon_dynamic_background_2)
                backgroundIcon.add(R.drawable.icon_dynamic_background_3)
                backgroundIcon.add(R.drawable.icon_dynamic_background_4)
                backgroundIcon.add(R.drawable.icon_dynamic_background_5)
                val layoutManager = GridLayoutManager(this, 3)
                viewBinding.backRecyclerView.layoutManager = layoutManager
                backgroundAdapter = CheckIconAdapter(this)
                viewBinding.backRecyclerView.adapter = backgroundAdapter
                backgroundAdapter?.addAll(backgroundIcon)
                backgroundAdapter?.listener = PostImageSelectListener(this)
            }
            2 -> {
                // Kind 2 uses a fixed topic id and label and disables the topic selector.
                topicId = "10"
                business = "发现"
                pageUrl = "发现/耍大牌/发布页/"
                brandId = intent.getStringExtra("key_brand_id")
                val brandName = intent.getStringExtra("key_brand_name")
                viewBinding.tvSelectTopic.text = "我与品牌的故事"
                viewBinding.tvSelectTopic.isSelected = true
                viewBinding.tvSelectTopic.isEnabled = false
                // With no brand name from the launch the selector stays enabled so a brand can
                // still be chosen; otherwise it is locked to the given brand.
                if (brandName.isNullOrEmpty()) {
                    viewBinding.tvSelectLeagueBrand.isSelected = false
                    viewBinding.tvSelectLeagueBrand.isEnabled = true
                    viewBinding.tvSelectLeagueBrand.text = "添加品牌"
                } else {
                    viewBinding.tvSelectLeagueBrand.isSelected = true
                    viewBinding.tvSelectLeagueBrand.isEnabled = false
                    viewBinding.tvSelectLeagueBrand.text = brandName
                }
                // INVISIBLE rather than GONE hides the background area but keeps its space in the
                // layout.
                viewBinding.clBackground.visibility = View.INVISIBLE
            }
            3 -> {
                business = "白拿"
                pageUrl = "白拿/发布晒物页/"
                topicId = "11"
                // Kind 3 reads key_user_welfare_id, which publish sends as user_welfare_id, and
                // removes the league/brand selector from the layout.
                welfareId = intent.getStringExtra("key_user_welfare_id")
                viewBinding.tvSelectTopic.text = "晒物笔记"
                viewBinding.tvSelectTopic.isSelected = true
                viewBinding.tvSelectTopic.isEnabled = false
                viewBinding.tvSelectLeagueBrand.visibility = View.GONE
                viewBinding.clBackground.visibility = View.INVISIBLE
            }

        }
        // Posting starts disabled; a non-empty media result in onActivityResult enables it.
        viewBinding.tvPost.isEnabled = false
        setTextLimit(maxTextLength)
        viewBinding.ivBack.setOnClickListener(PostDynamicClickListener(0, this))
        viewBinding.tvPost.setOnClickListener(PostDynamicClickListener(1, this))
        viewBinding.tvSelectTopic.setOnClickListener(PostDynamicClickListener(2, this))
        viewBinding.tvSelectLeagueBrand.setOnClickListener(PostDynamicClickListener(3, this))
        viewBinding.ivSelectPic.setOnClickListener(PostDynamicClickListener(4, this))
        viewBinding.ivSelectVideo.setOnClickListener(PostDynamicClickListener(5, this))
        viewBinding.tvSelectLocation.setOnClickListener(PostDynamicClickListener(6, this))
        viewBinding.etContentInput.addTextChangedListener(PostContentWatcher(this))
    }

    override fun initData() {

    }

    //设置文本的最多可输入数
    fun setTextLimit(length: Int) {
        // Replaces all input filters with one length filter, then shows the remaining count: with
        // length 600 and 25 characters typed, the counter reads 575.
        textLimit = length
        viewBinding.etContentInput.filters = arrayOf(InputFilter.LengthFilter(length))
        val textLength = viewBinding.etContentInput.text?.length!!
        viewBinding.tvLeftInputCount.text = (length - textLength).toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result carrying no Intent is ignored, so earlier selections stay in place.
        if (data == null) return
        if (requestCode == REQUEST_LOCATION) {//地址选择
            location = data.getParcelableExtra("poi")
            // A poi without coordinates counts as no location: the field is cleared and the label
            // reset, so publish sends no address.
            if (location?.latLonPoint == null) {
                location = null
                viewBinding.tvSelectLocation.isSelected = false
                viewBinding.tvSelectLocation.text = "你在哪里"
            } else {
                viewBinding.tvSelectLocation.isSelected = true
                viewBinding.tvSelectLocation.text = location?.title
            }
        } else if (requestCode == REQUEST_TOPIC) {//话题选择
            val topic = data.getParcelableExtra<SelectTopicBean>("topic")
            viewBinding.tvSelectTopic.text = topic?.wordtopic_name
            viewBinding.tvSelectTopic.isSelected = true
            topicId = topic?.id
        } else if (requestCode == REQUEST_BRAND) {//品牌选择
            val result = data.getParcelableExtra<SelectBrandBean>("brand")
            viewBinding.tvSelectLeagueBrand.text = result?.name
            viewBinding.tvSelectLeagueBrand.isSelected = true
            brandId = result?.id
        } else if (requestCode == REQUEST_LEAGUE) { //社团选择
            val league = data.getParcelableExtra<SelectLeagueBean>("league")
            // An empty league id clears the choice; leagueId becomes empty so publish omits
            // societiesid.
            if (league?.id.isNullOrEmpty()) {
                viewBinding.tvSelectLeagueBrand.text = "添加社团"
                viewBinding.tvSelectLeagueBrand.isSelected = false
                leagueId = ""
            } else {
                viewBinding.tvSelectLeagueBrand.text = league?.title
                viewBinding.tvSelectLeagueBrand.isSelected = true
                leagueId = league?.id
            }
        } else if (requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.size > 0) {
                setTextLimit(maxTextLength)
                viewBinding.tvPost.isEnabled = true

                //选中第一个背景
                backgroundAdapter?.apply {
                    if (listener != null) {
                        selectedIndex = 0
                        notifyDataSetChanged()
                        if (items.size > 0) {
                            listener?.onItemClick(0, items[0])
                        }
                    }
                }

                // Images accumulate across picks while a new video selection replaces the previous
                // one; either way the whole list is redisplayed.
                if (mediaType == MEDIA_TYPE_IMAGE) {//图片
                    imageList?.addAll(selectList)
                    imageList?.let { showMediaList(it) }
                } else {
                    videoList = selectList
                    videoList?.let { showMediaList(selectList) }
                }
            }
        }
    }

    fun showMediaList(list: List<LocalMedia>) {
        // Showing media hides the background picker; the adapter and its callbacks are created
        // only on the first call and reused afterwards.
        viewBinding.clBackground.visibility = View.GONE
        viewBinding.mediaRecyclerView.visibility = View.VISIBLE
        if (mediaAdapter == null) {
            val layoutManager = GridLayoutManager(this, 3)
            viewBinding.mediaRecyclerView.layoutManager = layoutManager
            mediaAdapter = PostImageAdapter(this)
            viewBinding.mediaRecyclerView.adapter = mediaAdapter
            mediaAdapter?.apply {
                listener3 = object : ItemRangeListener {
                    // This callback opens the tapped item: the image viewer gets every image's
                    // compressPath and the start position, a video goes to the player by path.
                    override fun onRangeInserted(position: Int, type: Int) {
                        if (type == MEDIA_TYPE_IMAGE) {
                            val imgList = ArrayList<String>()
                            imageList!!.map {
                                imgList.add(it.compressPath)
                            }
                            PicPreviewActivity.launch(this@PostDynamicActivity, position, imgList)
                        } else {
                            val path = videoList?.get(position)?.path
                            VideoPlayerActivity.start(this@PostDynamicActivity, path)
                        }
                    }

                    override fun onRangeRemoved(position: Int, type: Int) {
                        if (type == MEDIA_TYPE_IMAGE) {
                            // Opens the picker for more media; with 4 images already chosen the
                            // image picker is asked for at most 9 - 4 = 5 more.
                            ShareUtils.selectImages(this@PostDynamicActivity, 9 - imageList!!.size)
                        } else {
                            ShareUtils.selectVideo(this@PostDynamicActivity)
                        }
                    }

                    // Deletes the item at position from both the backing list and the adapter's
                    // items so their indexes stay aligned, then redraws.
                    override fun onRangeChanged(position: Int, type: Int) {
                        if (type == MEDIA_TYPE_IMAGE) {
                            imageList?.removeAt(position)
                            mediaAdapter?.items?.removeAt(position)
                            mediaAdapter?.notifyDataSetChanged()
                            // When the last image goes, the grid is hidden, the background picker
                            // returns for kind 1 only, and posting is disabled again unless text
                            // was entered; the video branch below leaves the post button as it is.
                            if (imageList?.size == 0) {
                                viewBinding.mediaRecyclerView.visibility = View.INVISIBLE
                                if (dynamicType == 1) {
                                    viewBinding.clBackground.visibility = View.VISIBLE
                                }
                                if (TextUtils.isEmpty(viewBinding.etContentInput.text)) {
                                    viewBinding.tvPost.isEnabled = false
                                }
                            }
                        } else {
                            videoList?.removeAt(position)
                            mediaAdapter?.items?.removeAt(position)
                            mediaAdapter?.notifyDataSetChanged()
                            if (videoList?.size == 0) {
                                viewBinding.mediaRecyclerView.visibility = View.INVISIBLE
                                if (dynamicType == 1) {
                                    viewBinding.clBackground.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every call: the adapter is emptied and refilled with the full list, which is why
        // images are passed as the accumulated imageList.
        mediaAdapter?.mode = mediaType
        mediaAdapter?.clear()
        mediaAdapter?.addAll(list)
    }


    // 三种类型的posit
    fun publish() {
        ActivityUtils.showLoading(this, "发布中...")
        // Inside apply, params resolves to the RequestParams member named params, since the local
        // val is not in scope within its own initializer; optional fields are added only when
        // non-empty.
        val params = RequestParams().apply {
            params.put("class_fication", dynamicType)        //动态类型 1:普通动态; 2:品牌动态; 3:权益动态
            params.put("dynamicimageid", position)
            if (!content.isNullOrEmpty()) {
                params.put("content", content)
            }
            if (!leagueId.isNullOrEmpty()) {
                params.put("societiesid", leagueId)         //社团id
            }
            if (!topicId.isNullOrEmpty()) {
                params.put("wordtopicid", topicId)          //话题id
            }
            if (!welfareId.isNullOrEmpty()) {
                params.put("user_welfare_id", welfareId)
            }
            if (!brandId.isNullOrEmpty()) {
                params.put("organizationid", brandId)      //品牌id
            }
            // Address and coordinates go together; onActivityResult already set location to null
            // when it lacked coordinates.
            if (location != null) {
                params.put("address", location?.title)      //发布地址
                params.put("longitude", location?.latLonPoint?.longitude)
                params.put("latitude", location?.latLonPoint?.latitude)
            }
            // Joins the values with $ in key order, adding no separator after the entry whose key
            // equals size - 1: keys 0, 1, 2 holding a, b, c give a$b$c.
            if (picsMap != null && (picsMap as TreeMap<Int, String>).size > 0) {
                val picsKeys = (picsMap as TreeMap<Int, String>).size
                var picsUrls = ""
                // 键等于最后一个序号时不再追加分隔符
                for ((key, value) in (picsMap as TreeMap<Int, String>)) {
                    picsUrls += value
                    if (key != picsKeys - 1) picsUrls += "$"
                }
                params.put("pics", picsUrls)
            }
        }
        //埋点上报
        val properties = JSONObject()
        properties.put("business", business)
        properties.put("\$url", pageUrl)
        properties.put("model_name", "流程")
        properties.put("button_name", "发布")
        // 类型    "图片"、"视频"
        if (!imageList.isNullOrEmpty()) {
            properties.put("media_type", "图片")
        }
        if (!videoList.isNullOrEmpty()) {
            properties.put("media_type", "视频")
        }

        properties.put("club_id", leagueId)
        properties.put("topic_id", topicId)
        properties.put("brand_id", brandId)
        properties.put("user_welfare_id", welfareId)
        properties.put("position", position)
        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

        run {
            // The call runs on the shared IO pool, results arrive on the main thread, and
            // bindLifecycle ties the subscription to this activity; loading is hidden on both
            // outcomes.
            ApiClient.getInstance()
                .createService(DynamicService::class.java)
                .getUserDynamic(params.buildSignedParams())
                .subscribeOn(Schedulers.from(IoThreadPool.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle()).subscribe(object : ResponseObserver<Any?>() {
                    override fun onFailure(e: Throwable?) {
                        ActivityUtils.hideLoading()
                        ToastUtils.getInstance(applicationContext).showToast(R.string.net_error)
                    }

                    override fun onSuccess(response: BaseResponse<Any?>?) {
                        ActivityUtils.hideLoading()
                        // Only a response flagged successful posts an EmptyEntity on the default
                        // EventBus and closes the screen; otherwise the server message is shown
                        // and the draft stays open.
                        if (response?.isSuccess == true) {
                            ToastUtils.getInstance(applicationContext).showText("发布动态成功")
                            EventBus.getDefault().post(EmptyEntity())
                            finish()
                        } else {
                            ToastUtils.getInstance(applicationContext).showText("${response?.msg}")
                        }
                    }
                })
        }
    }

    override fun finish() {
        // Applies the exit animation to every finish, including the one after a successful post.
        super.finish()
        ActivityUtils.finishAnim(this)
    }

    override fun onDestroy() {
        // Deletes only top-level files in the app's external Pictures, Movies and Music
        // directories, whichever screen created them; subfolders are kept and a null directory is
        // skipped.
        super.onDestroy()
        //清除外部图片、视频、音频目录中的文件
        val picturePath = MainApplication.instance
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        picturePath?.listFiles()?.forEach {
            if (it.isFile) {
                it.delete()
            }
        }
        val videoPath = MainApplication.instance
            .getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        videoPath?.listFiles()?.forEach {
            if (it.isFile) {
                it.delete()
            }
        }
        val audioPath = MainApplication.instance
            .getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        audioPath?.listFiles()?.forEach {
            if (it.isFile) {
                it.delete()
            }
        }
    }
}

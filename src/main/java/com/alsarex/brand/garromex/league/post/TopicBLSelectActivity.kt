/*
 * Shows a slide-in picker whose content depends on an integer type passed through start. Types 1,
 * 2 and 3 each send a different signed list request and hand the response to their own callback,
 * while any other value sends nothing. initView reads the type and wires two header views to
 * ClickListener. A downward swipe also closes the screen, and every close plays the exit animation
 * set in finish.
 */
package com.alsarex.brand.garromex.league.post

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.PostDynamicData
import com.alsarex.brand.garromex.entity.SelectBrandBean
import com.alsarex.cn.brand_union.R
import app.api.DynamicService
import app.network.ApiClient
import app.network.RequestParams
import app.post.listener.BrandListCallback
import app.post.listener.LeagueListCallback
import app.post.listener.TopicListCallback
import app.rx.IoThreadPool
import app.ui.binding.RecyclerTextBinding
import app.utils.sdk.AppHelpers
import io.reactivex.Observable
import java.util.concurrent.ExecutorService

class TopicBLSelectActivity : BaseActivity<RecyclerTextBinding>() {

    /**
     * Chooses the branch in initData. It defaults to 1, and initView overwrites it from the "type"
     * extra.
     */
    var type: Int = 1

    // 点击的起始x坐标
    var downX = 0f

    // 点击的起始y坐标
    var downY = 0f

    // 滑动结束x坐标
    var upX = 0f

    // 滑动结束y坐标
    var upY = 0f


    companion object {
        /**
         * Matched in initData by an empty branch, so this type sets no title and loads no list.
         */
        const val noneType = 0

        @JvmStatic
        fun start(activity: Activity, requestCode: Int, type: Int) {
            val intent = Intent(activity, TopicBLSelectActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.action_dialog_in, 0)
        }
    }

    override fun createBinding(): RecyclerTextBinding {
        val view = layoutInflater.inflate(R.layout.activity_topic_bl_select, null, false)
        // missingId is set before each lookup, so the exception below names the first view not
        // found.
        var missingId = R.id.recyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.rl_title
            val titleLayout = view.findViewById<RelativeLayout>(R.id.rl_title)
            if (titleLayout != null) {
                missingId = R.id.tv_close
                val closeText = view.findViewById<TextView>(R.id.tv_close)
                if (closeText != null) {
                    missingId = R.id.tv_title
                    val titleText = view.findViewById<TextView>(R.id.tv_title)
                    if (titleText != null) {
                        missingId = R.id.tv_unselect_league
                        val unselectText = view.findViewById<TextView>(R.id.tv_unselect_league)
                        if (unselectText != null) {
                            return RecyclerTextBinding(
                                view as ConstraintLayout, recyclerView, titleLayout,
                                closeText, titleText, unselectText
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        when (type) {
            noneType -> {

            }
            1 -> {
                binding.tvCheckoutEnd.text = "选择话题"

                // The signed request passes through applyTransformer and bindLifecycle before
                // TopicListCallback subscribes. Branches 2 and 3 use the same chain with their own
                // endpoint and callback.
                var observable: Observable<BaseResponse<PostDynamicData>> =
                    ApiClient.getInstance().createService(DynamicService::class.java)
                        .getWordTopicList(RequestParams().buildSignedParams())
                val executor: ExecutorService = IoThreadPool.executor
                AppHelpers.applyTransformer(observable).compose(bindLifecycle())
                    .subscribe(TopicListCallback(this))
            }
            2 -> {
                binding.tvCheckoutEnd.text = "选择社团"
                // Only this branch makes tvCheckoutTime visible. Its click runs ClickListener
                // action 0.
                binding.tvCheckoutTime.visibility = View.VISIBLE
                var observable: Observable<BaseResponse<PostDynamicData>> =
                    ApiClient.getInstance().createService(DynamicService::class.java)
                        .publishSocieties(RequestParams().buildSignedParams())
                val executor: ExecutorService = IoThreadPool.executor
                AppHelpers.applyTransformer(observable).compose(bindLifecycle())
                    .subscribe(LeagueListCallback(this))
            }
            3 -> {
                binding.tvCheckoutEnd.text = "选择品牌"
                var observable: Observable<BaseResponse<PostDynamicData>> =
                    ApiClient.getInstance().createService(DynamicService::class.java)
                        .selectOrganization(RequestParams().buildSignedParams())
                val executor: ExecutorService = IoThreadPool.executor
                AppHelpers.applyTransformer(observable).compose(bindLifecycle())
                    .subscribe(BrandListCallback(this))
            }
        }

    }

    override fun initImmersionBar() {
        // Content is drawn under a transparent status bar with light status-bar icons.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar()
            .statusBarDarkFont(false).init()
    }

    override fun finish() {
        super.finish()
        // The exit animation runs on every finish, whether it comes from a click or from the
        // swipe.
        overridePendingTransition(0, R.anim.action_dialog_out)
    }

    /**
     * target must be a TopicBLSelectActivity, because both branches cast it. Any other action
     * value throws NullPointerException.
     */
    class ClickListener(val action: Int, val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    val intent = Intent()
                    val selectBrandBean = SelectBrandBean()

                    // A freshly built SelectBrandBean is returned under "brand" with RESULT_OK,
                    // then the screen closes.
                    intent.putExtra("brand", selectBrandBean)
                    (target as TopicBLSelectActivity).setResult(Activity.RESULT_OK, intent)
                    target.finish()
                }
                // Closes without setting a result, so the caller gets RESULT_CANCELED unless a
                // result was set earlier.
                1 -> {
                    (target as TopicBLSelectActivity).finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the start and end points count, because ACTION_MOVE is ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        if (event.action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            // Directions are tested in the order up, down, left, right, each with a 100-pixel
            // threshold, and only the down branch acts. For example, down at y 200 and up at y 350
            // gives 150, which closes. A move 300 left and 150 down also closes, because the
            // vertical test comes first.
            if ((downY - upY) > 100) {
                // up 手指向上滑
            } else if ((upY - downY) > 100) {
                //d down 手指向下滑
                finish()
            } else if ((downX - upX) > 100) {
                //l left 手指向左滑
            } else if ((upX - downX) > 100) {
                //r right手指向右滑
            }
        }
        // The event still goes to the superclass, so swipe detection does not consume it.
        return super.onTouchEvent(event)
    }

    override fun initView() {
        // An absent extra gives 1, so a plain launch loads the type-1 list.
        type = intent.getIntExtra("type", 1)
        val layoutManager = LinearLayoutManager(this)
        binding.rvRecords.layoutManager = layoutManager

        binding.tvCheckoutTime.setOnClickListener(ClickListener(0, this))
        binding.tvCheckinStart.setOnClickListener(ClickListener(1, this))
    }
}

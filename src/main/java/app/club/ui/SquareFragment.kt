/*
 * Shows the community square: a paged horizontal grid of clubs with a page indicator, and a
 * horizontal grid of topics. initView creates the layout managers and adapters that initData
 * fills; while an adapter is null, its part of the results is dropped. initData fetches the square
 * from CommunityApi, delivers the result on the main thread bound to the fragment lifecycle, and
 * on success swaps in new clubs, topics, indicator and scroll listener. A CountedText event with
 * value 9001 triggers the same reload.
 */
package app.club.ui

import androidx.viewbinding.ViewBinding

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.api.CommunityApi
import app.club.listener.ClubAdapter
import app.club.listener.TopicAdapter
import app.model.CountedText
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.FragmentSquareBinding
import app.utils.sdk.AppHelpers
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SquareClubBean
import com.alsarex.brand.garromex.league.ClubActivity
import com.alsarex.brand.garromex.league.view.ClubRoundLineIndicator
import kotlin.math.ceil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.MultipleViewFragment

class SquareFragment : MultipleViewFragment<FragmentSquareBinding>() {
    var clubAdapter: ClubAdapter? = null
    var topicAdapter: TopicAdapter? = null
    @JvmField var clubLayoutManager: GridLayoutManager? = null
    var topicLayoutManager: GridLayoutManager? = null
    @JvmField var clubIndicator: ClubRoundLineIndicator? = null
    /**
     * Kept so that a reload can remove the previous listener before adding a new one. Otherwise
     * each reload would add another listener to rvClub.
     */
    private var clubScrollListener: RecommendScrollListener? = null

    override fun createBinding() = FragmentSquareBinding.inflate(layoutInflater)

    override fun initData() {
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getClubSquare(RequestParams().buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<SquareClubBean>() {
                override fun onSuccess(json: BaseResponse<SquareClubBean>?) {
                    // A null response or a missing club list leaves the current content untouched.
                    if (json != null && json.data?.societiesList != null) {
                        // A reload replaces the clubs, topics, indicator and scroll listener of
                        // the previous load.
                        clubAdapter?.clear()
                        topicAdapter?.clear()
                        clubIndicator?.let { viewBinding.llIndicator.removeView(it) }
                        clubScrollListener?.let { viewBinding.rvClub.removeOnScrollListener(it) }
                        // For example, 7 clubs give ceil(7 / 3.0) = 3 indicator pages, and 6 give
                        // exactly 2.
                        clubAdapter?.addAll(json.data.societiesList)
                        // one indicator page per three clubs
                        val count = ceil(json.data.societiesList.size / 3.0).toInt()
                        // Each successful load builds a new indicator in place of the previous
                        // one in llIndicator.
                        clubIndicator = ClubRoundLineIndicator(context, count)
                        // -2 is LayoutParams.WRAP_CONTENT, so the indicator takes its own size in
                        // both directions.
                        val layoutParams = LinearLayout.LayoutParams(-2, -2)
                        clubIndicator?.setLayoutParams(layoutParams)
                        viewBinding.llIndicator.addView(clubIndicator)
                        // Built from this load's response, so it is replaced on each reload
                        // instead of being reused.
                        val listener = RecommendScrollListener(this@SquareFragment,json)
                        clubScrollListener = listener
                        viewBinding.rvClub.addOnScrollListener(listener)
                    }
                    if (json != null && json.data?.societiesList != null) {
                        // Topics are added under the same club-list check as above, so a response
                        // without societiesList adds no topics either.
                        topicAdapter?.addAll(json.data.wordtpicList)
                    }
                }

                // Failures are ignored, and whatever the last successful load showed stays on
                // screen.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun initView(){
        // Set before the adapters are built. onLoginSuccessEvent below is this fragment's
        // @Subscribe handler on the event bus.
        useEventBus = true
        // A span count of 3 with HORIZONTAL orientation gives three rows that scroll sideways. The
        // topic grid below gets two rows the same way.
        viewBinding.rvClub.layoutManager = GridLayoutManager(context, 3).apply {
            clubLayoutManager = this
            setOrientation(GridLayoutManager.HORIZONTAL)
        }
        // PagerSnapHelper makes each fling stop with one item snapped to the centre of rvClub.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(viewBinding.rvClub)
        viewBinding.rvTopic.layoutManager = GridLayoutManager(context, 2).apply {
            topicLayoutManager = this
            setOrientation(GridLayoutManager.HORIZONTAL)
        }
        clubAdapter = context?.let { ClubAdapter(it) }
        topicAdapter = context?.let { TopicAdapter(it) }
        viewBinding.rvClub.adapter = clubAdapter
        viewBinding.rvTopic.adapter = topicAdapter
        viewBinding.tvClubName.also { tv ->
            tv.setOnClickListener { view ->
                context?.let {
                    val intent = Intent(it, ClubActivity::class.java)
                    intent.putExtra("clubTitle", "社团")
                    it.startActivity(intent)
                }
                // \$url is a literal dollar sign in Kotlin, not a string template.
                val properties = AppHelpers.newJsonQuad("business", "社区", "\$url", "社区/广场")
                val activityManager = AppHelpers.putTwoAndGetSession(properties, "model_name", "社团列表", "button_name", "更多")
                val upperActivity = activityManager.upperActivity
                AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", properties, "upperLevel_url", upperActivity, "ListModelClick", properties)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: CountedText) {
        // Any other value is ignored. A match reloads the whole square and replaces the current
        // content.
        if (event.value == 9001) {
            initData()
        }
    }

}

/*
 * Shows the level help list. createBinding inflates a layout holding one RecyclerView, initView
 * attaches a LevelDescAdapter to it, and initData fetches level help from WelfareApi and appends
 * the returned list to that adapter. The list is loaded once, with no paging or refresh.
 */
package app.level.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import garromex.level.goods.LevelDescAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import app.ui.binding.PagerListBinding2
import com.library.common.view.RecyclerViewAtViewPager2
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.LevelData
import com.alsarex.cn.brand_union.R
import app.rx.IoToMainTransformer
import ui.MultipleViewFragment

class LevelDescFragment : MultipleViewFragment<ViewBinding>() {
    /**
     * Null until initView runs; the response handler reaches it through a safe call, so a response
     * that arrives before then adds nothing.
     */
    private var adapter: LevelDescAdapter? = null

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_level_desc, null, false)
        // findViewById returns null when the id is absent, and the elvis turns that into an
        // immediate exception that names the missing resource.
        val recyclerView = root.findViewById<RecyclerViewAtViewPager2>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerView))
        // The cast means the layout's root must be a ConstraintLayout; PagerListBinding2 exposes
        // recyclerView to initView.
        return PagerListBinding2(root as ConstraintLayout, recyclerView)
    }

    override fun initData() {
        val params = RequestParams().buildSignedParams()
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getLevelHelp(params)
            .apply {
                compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(object : ResponseObserver<LevelData?>() {
                        override fun onSuccess(response: BaseResponse<LevelData?>?) {
                            response?.run {
                                // Items are added only when the response reports success and data,
                                // its list and the list contents are all non-null and non-empty;
                                // every other outcome leaves the adapter as it was.
                                if(response.isSuccess()) {
                                    data?.run {
                                        list?.run {
                                            if(isNotEmpty()) {
                                                adapter?.addAll(this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Errors are dropped without a message or retry, so a failed fetch leaves
                        // the list unchanged.
                        override fun onFailure(e: Throwable?) {}
                    })
            }
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.run {
            // The cast smart-casts the binding inside run so recyclerView resolves; createBinding
            // always returns this type.
            this as PagerListBinding2
            recyclerView.layoutManager = layoutManager
            adapter = LevelDescAdapter(context)
            recyclerView.adapter = adapter
        }
    }
}

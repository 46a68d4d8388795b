/*
 * Builds its binding by hand: createBinding inflates the layout and wraps the root in a lambda
 * ViewBinding, and initView finds each view by id from that root. The publish text comes from the
 * "open" extra. One button goes home and the other opens the poster share screen, passing the
 * incoming "share" extra on.
 */
package com.alsarex.brand.garromex.garvevio

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.brand.garromex.main.MainActivity
import com.alsarex.brand.garromex.share.poster.PosterShareActivity
import com.alsarex.cn.brand_union.R
import com.library.common.base.BaseActivity

/**
 * The result after applying for a draw: when the winners are published ("open" extra), with a
 * way home and a goods poster to share ("share" extra).
 */
class GarveVioApplyResultActivity : BaseActivity<ViewBinding>(), View.OnClickListener {

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_garve_vio_apply_result, null, false)
        // The lambda implements getRoot, so views are reached only through findViewById on
        // binding.root; an id missing from the layout would make the calls in initView throw.
        return ViewBinding { root }
    }

    override fun initView() {
        // A missing "open" extra sets null, which the TextView shows as empty text.
        binding.root.findViewById<TextView>(R.id.tv_open).text = intent.getStringExtra("open")
        binding.root.findViewById<View>(R.id.tv_go_home).setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_share).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_go_home -> {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP ends every activity above an existing MainActivity in the task, this
                // one included, and brings MainActivity forward.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            R.id.tv_share -> {
                val intent = Intent(this, PosterShareActivity::class.java)
                intent.putExtra("type", 2)
                // The extra is passed on as it came; a missing one gives null, and the cast fails
                // only if the extra holds another type.
                intent.putExtra("share", getIntent().getSerializableExtra("share") as ShareInfo?)
                startActivity(intent)
            }
        }
    }
}

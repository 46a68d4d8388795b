/*
 * Shows a level's prize goods in a dialog. initViews builds the whole view: it lists the goods,
 * writes a level label and wires the close and item clicks. goods and levelText are read only when
 * initViews runs, and an item click hands off to the goods detail screen.
 */
package garromex.level.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogLevelGoodsBinding
import app.utils.sdk.AppHelpers
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.LevelGoodsBean
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity
import garromex.level.goods.LevelGoodsAdapter
import ui.BaseDialog
import ui.BaseRecyclerAdapter

class GoodsDialog  constructor(
    context: Context,
    var goods: List<LevelGoodsBean>?,
    val levelText: String
) : BaseDialog(context) {
    override fun initViews(savedInstanceState: Bundle?) {
        val viewBinding = DialogLevelGoodsBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        // A LinearLayoutManager built from just a context lays the goods out vertically.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = LevelGoodsAdapter(context)
        adapter.addAll(goods)
        viewBinding.recyclerView.adapter = adapter
        // The label is "Lv " plus levelText plus a fixed suffix, so a levelText of "3" gives "Lv
        // 3" followed by the suffix.
        viewBinding.tvLevel.text = AppHelpers.newBuilderAfterViewCheck(viewBinding.tvLevel, "viewBinding.tvLevel", "Lv ")
            .append(levelText).append(" 专属奖品")
            .toString()
        viewBinding.ivClose.setOnClickListener(object : View.OnClickListener {
            // The annotation and the trackViewOnClick call report the tap to SensorsData, and the
            // report is made after the dialog is dismissed.
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        adapter.listener = object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, `object`: Any?) {
                // The clicked object must be a LevelGoodsBean; null or any other type fails this
                // cast.
                val item = `object` as LevelGoodsBean
                val id = item.id
                // An item without an id is ignored, so the dialog stays open and no screen starts.
                if (id != null) {
                    dismiss()
                    GarveVioDetailActivity.start(context, id, "")
                }
            }

        }
    }

    /**
     * The requested percent is ignored, and the base class always receives 1f.
     */
    override fun setWidthPercent(percent: Float) {
        super.setWidthPercent(1f)
    }
}

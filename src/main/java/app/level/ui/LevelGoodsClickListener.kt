/*
 * Handles a click on a goods item by opening a GoodsDialog with all goods of that item's level.
 * The clicked item is treated as a LevelGoodsBean, and its level is matched against the ids in the
 * activity's levelList. That level's current_good_list is then shown. No dialog opens if levelList
 * is null or empty, no id matches, or the matched list is null or empty.
 */
package app.level.ui

import garromex.level.dialog.GoodsDialog
import com.alsarex.brand.garromex.entity.LevelGoodsBean
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import ui.BaseRecyclerAdapter

class LevelGoodsClickListener<T>(private val activity: LevelHomeActivity): BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(position: Int, item: Any?) {
        item
            .run {
                // Smart-casts the item so that level below resolves to the clicked bean's field;
                // the adapter's items must be LevelGoodsBean.
                this as LevelGoodsBean
                activity.levelList
                    ?.run {
                        if(isNotEmpty()) {
                            var goodsList: List<LevelGoodsBean>? = null
                            // take the goods of the first level whose id matches the clicked item's level
                            for (levelBean in this) {
                                if(level == levelBean.id) {
                                    goodsList = levelBean.current_good_list
                                    break
                                }
                            }
                            goodsList?.run {
                                if (this.isNotEmpty()) {
                                    // level can only be null here if a levelList entry's id is
                                    // also null, since == matched the two; the dialog then gets an
                                    // empty id.
                                    val levelId = level ?: ""
                                    GoodsDialog(activity, this, levelId).show()
                                }
                            }
                        }
                    }
        }
    }
}

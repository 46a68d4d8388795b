/*
 * Draws a sticky month header over the top of a withdrawal-record list. onDrawOver finds the month
 * of the first visible row. When the next month's row is about to reach the top, it saves and
 * shifts the canvas up so that the new header pushes the old one out. drawTitle then paints the
 * header and restores the shifted canvas. No space is reserved for the header, so it covers the
 * rows beneath it.
 */
package app.wallet.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.withdraw.WithdrawRecordHolder
import com.alsarex.cn.brand_union.R

/**
 * items is indexed directly by layout position, so it has to be the same list, in the same order,
 * that the adapter shows.
 */
class RecordItemDecoration(
    private val context: Context,
    private val items: List<WithdrawRecordHolder>
) : RecyclerView.ItemDecoration() {
    private val inflater: LayoutInflater

    // 吸顶标题的高度，初始化时按 dp 换算为像素
    private var titleHeight = 57

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            // Any other layout manager fails this cast; the exception is caught below and nothing
            // is drawn for that frame.
            val layoutManager = parent.layoutManager as LinearLayoutManager

            // 得到第一个可见的位置
            var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            // 如果小于0，则不绘制吸顶
            if (firstItemPosition < 0) {
                return
            }
            // 第一个可见的view的标题，如果不存在title为空字符串
            var title = if (items[firstItemPosition].bean != null) items[firstItemPosition].bean!!
                .month else ""

            // 第一个可见位置对应的itemView
            val firstView = parent.findViewHolderForLayoutPosition(
                firstItemPosition
            )!!.itemView
            var drawOffset = false

            // 找到第一个设置了标题的view，直接绘制
            if (TextUtils.isEmpty(title)) {
                // Steps forward until a row carries a month, so the header shows the month of the
                // next dated row; it is drawn unshifted and the push-up check is skipped.
                while (TextUtils.isEmpty(title) && firstItemPosition >= 0) {
                    title = if (items[firstItemPosition].bean != null) items[firstItemPosition].bean!!
                        .month else ""
                    firstItemPosition++
                }
                drawTitle(c, parent, title, false)
                return
            }
            // 再下面一个view是否也有tittle
            if (firstItemPosition + 1 < items.size) {
                var nextTitle = if (items[firstItemPosition + 1].bean != null) items[firstItemPosition + 1].bean!!
                    .month else ""
                // 向后找到下一个非空标题
                while (TextUtils.isEmpty(nextTitle) && firstItemPosition < items.size) {
                    firstItemPosition++
                    nextTitle = if (items[firstItemPosition].bean != null) items[firstItemPosition].bean!!
                        .month else ""
                }
                // Only a change of month pushes the header; consecutive rows of the same month
                // keep it fixed at the top.
                if (title != nextTitle) {
                    // Example: with titleHeight at 114 px, a first row with top -80 and height 150
                    // has its bottom at 70, so the canvas moves up by 44 px and the header's lower
                    // edge meets that row's bottom.
                    if (firstView.height + firstView.top < titleHeight) {
                        c.save()
                        drawOffset = true
                        // 上移，与本身高度的差值
                        c.translate(
                            0f,
                            (firstView.height + firstView.top - titleHeight).toFloat()
                        )
                    }
                }
            }
            drawTitle(c, parent, title, drawOffset)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates a fresh header on every call and binds the month to tv_month. restore must be true
     * exactly when the caller saved the canvas, or the save/restore stack goes out of balance.
     */
    fun drawTitle(c: Canvas, parent: RecyclerView, title: String?, restore: Boolean) {
        try {
            var view: View? = null
            view = inflater.inflate(R.layout.item_withdrawal_record_month, parent, false)
            (view.findViewById<View>(R.id.tv_month) as TextView).text = title
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            view.layoutParams = layoutParams
            val left: Int = parent.paddingLeft
            val top: Int = parent.paddingTop
            val widthSpec: Int
            val heightSpec: Int

            // parentView的初始化的wrap_content的宽高传入的是parent的宽高，应该是要去掉padding的
            widthSpec = when (layoutParams.width) {
                MATCH_PARENT -> // 子view为match_parent，传原始的mode和size
                    MeasureSpec.makeMeasureSpec(
                        parent.width - left - parent.paddingRight,
                        MeasureSpec.EXACTLY
                    )
                WRAP_CONTENT -> // 如果是wrap_content，则说明是需要实际测量的，不用按照实际宽度
                    MeasureSpec.makeMeasureSpec(
                        parent.width - left - parent.paddingRight,
                        MeasureSpec.AT_MOST
                    )
                else -> MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
            }
            // 同上
            heightSpec = when (layoutParams.height) {
                MATCH_PARENT -> // 子view为match_parent，传原始的mode和size
                    MeasureSpec.makeMeasureSpec(
                        parent.height - top - parent.paddingBottom,
                        MeasureSpec.EXACTLY
                    )
                WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(
                    parent.height - top - parent.paddingBottom,
                    MeasureSpec.AT_MOST
                )
                else -> MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.EXACTLY)
            }

            // A height fixed in the layout params is replaced by titleHeight in EXACTLY mode, so
            // such a header measures to the converted 57 dp.
            view.measure(widthSpec, heightSpec)

            view.layout(
                left, top, left + view.measuredWidth,
                top + view.measuredHeight
            )
            view.draw(c)
            if (restore) {
                c.restore()
            }
            // currentMonth lives in the companion, so it is shared by every instance and holds the
            // last title drawn by any of them.
            if (!TextUtils.equals(title, currentMonth)) {
                currentMonth = title
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var currentMonth: String? = "0"
    }

    init {
        // Converts 57 dp to pixels using the screen density, for example 171 px at density 3; the
        // fractional part is truncated by toInt.
        titleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            57f,
            context.resources.displayMetrics
        ).toInt()
        inflater = LayoutInflater.from(context)
    }
}

/*
 * Decides, for each touch gesture, whether the parent may intercept touches. Horizontal drags stay
 * in this list and vertical ones go to the enclosing scroll container. The down position is stored
 * in downX and downY and compared with the finger position on each move.
 */
package com.alsarex.brand.garromex.league.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 滑动的时候不滑动外面的scrollview
 */
class SquareRecyclerVIew : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var downX: Int = 0
    private var downY: Int = 0

    /**
     * Only toggles the parent's interception flag and always passes the event on to super, so the
     * list's own scrolling is left as it is.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            //当手指按下的时候
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                //如果我们在处理整个事件的事件不希望父控件来拦截我们的事件，那么我就需要调用requestDisallowInterceptTouchEvent(true)
                parent.requestDisallowInterceptTouchEvent(true)
            }
            //当手指移动的时候
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val changeX = Math.abs(moveX - downX)
                val changeY = Math.abs(moveY - downY)
                // 横向滑动时自己处理事件，纵向滑动时交给父布局处理
                if (changeX > changeY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            //当手指松开的时候
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}

/*
 * Vertical index bar of A to Z plus '#'. The padded height is split into equal slots, one letter
 * per slot, drawn centred, with the selected slot in its own colour. Touch down and move map the
 * finger's y to a slot, tell the listener the letter and, when the slot changes, redraw and scroll
 * the school list to the first entry whose firstChar matches. Lifting or cancelling sends null to
 * the listener and clears the selection. itemHeight and baseline are set in onLayout and shared
 * with onDraw and findIndex.
 */
package com.alsarex.brand.garromex.mine.authentic.school.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alsarex.brand.garromex.R;
import com.alsarex.brand.garromex.mine.authentic.school.SchoolListActivity.SchoolCharIndexListener;

/**
 * 索引列表自定义view
 */
public class CharIndexView extends View {
    /**
     * Slot i is always LETTERS[i] in both drawing and hit-testing, so '#' takes the last slot.
     */
    public static char[] LETTERS = new char[]{'A', 'B', 'C', 'D', 'E', 'F',
            'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z', '#'};
    public float textSize = 24; // 字体大小
    public int normalColor = Color.BLACK; // 默认字体色
    public int selectedColor = Color.RED; // 选中字体色

    public TextPaint paint; // 绘制文本用

    public float itemHeight; // 每部分的高度
    public float baseline; // baseline距离每部分上面的距离

    /**
     * -1 means no letter is selected, and onDraw then uses normalColor for every letter.
     */
    public int selectedIndex = -1; // 当前被选择的字符索引位置
    public OnCharIndexChangedListener listener;

    public CharIndexView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CharIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CharIndexView);
            // Attributes are read by position in the styleable: 2 for text size, 0 for normal
            // colour and 1 for selected colour. Absent values keep the field defaults.
            textSize = typedArray.getDimension(2, textSize);
            normalColor = typedArray.getColor(0,
                    normalColor);
            selectedColor = typedArray.getColor(1,
                    selectedColor);
            typedArray.recycle();
        }
        // The paint is built after the attributes so it uses the configured size. Centre alignment
        // makes drawText's x the letter's midpoint.
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Slot height; for example, 540px with no padding divided by 27 letters gives 20px per
        // letter.
        itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom())
                / (float) LETTERS.length;
        // Distance from slot top to baseline that centres the text box in the slot. For example,
        // slot 20, top -11 and bottom 3 give textHeight 14 and baseline 20 - 3 - 3 = 14.
        baseline = itemHeight - (itemHeight - textHeight) / 2
                - fontMetrics.bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float positionY = getPaddingTop() + baseline;
        // Skips drawing while there is no usable width or the baseline is not yet positive, such
        // as before onLayout has run.
        if (centerX <= 0 || positionY <= 0) {
            return;
        }
        for (int i = 0; i < LETTERS.length; i++) {
            char letter = LETTERS[i];
            paint.setColor(i == selectedIndex ? selectedColor : normalColor);
            canvas.drawText(String.valueOf(letter), centerX, positionY, paint);
            positionY += itemHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = -1;
        // index stays -1 for any other action, which also clears the selection below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(null);
                if (listener != null) {
                    // A null letter tells the listener the finger has left the bar.
                    listener.onCharIndexChanged(null);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                setBackgroundDrawable(null);
                index = findIndex(event);
                if (listener != null) {
                    listener.onCharIndexChanged(String.valueOf(LETTERS[index]));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = findIndex(event);
                if (listener != null) {
                    listener.onCharIndexChanged(String.valueOf(LETTERS[index]));
                }
                break;
        }

        // Only a change of slot redraws and scrolls, so moving within one letter's slot does not
        // scroll again.
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (selectedIndex != -1 && listener != null) {
                // The scroll reads the listener's activity school list and recycler view, so it
                // expects a SchoolCharIndexListener. It jumps to the first school whose firstChar
                // equals the letter and leaves the list still if none matches.
                SchoolCharIndexListener temp = (SchoolCharIndexListener) listener;
                char selectIndex = LETTERS[selectedIndex];
                // 滚动到首字母匹配的第一项
                for (int i = 0; i < temp.activity.schoolList.size(); i++) {
                    if (temp.activity.schoolList.get(i).firstChar == selectIndex) {
                        temp.recyclerView.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        }
        // Consuming every event keeps the view receiving the rest of the gesture, including MOVE
        // and UP.
        return true;
    }

    public final int findIndex(MotionEvent event) {
        if (itemHeight <= 0) {
            return -1;
        }
        // Slot from touch y. For example, y=45 with 20px slots gives 2, which is 'C'. Touches
        // above or below the bar are clamped to 'A' or '#'.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        return index;
    }

    public void setOnCharIndexChangedListener(
            OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(String index);
    }
}

/*
 * Stand-in for ucrop's util.ScreenUtils: pictureselector 2.7.3 no longer ships it. Converts dp to
 * pixels and reads the screen width.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

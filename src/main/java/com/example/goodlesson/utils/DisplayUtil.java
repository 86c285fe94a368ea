package com.example.goodlesson.utils;

import android.content.Context;

/**
 * Converts dp sizes to pixels and reads the screen width from the current display metrics.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 is 13.75
        // + 0.5, giving 14.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Width of the screen in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

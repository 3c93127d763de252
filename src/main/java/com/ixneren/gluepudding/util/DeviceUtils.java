/*
 * Converts dp and sp sizes to whole pixels through the context's display metrics, and gives the
 * screen size in pixels.
 */
package com.ixneren.gluepudding.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, and 28.0 truncates to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}

package com.ixneren.reader.utils;

import android.content.Context;

public class DensityUtils {

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; e.g. 10 dp at density 1.5 gives 15 px.
        return (int) (dpValue * scale + 0.5f);
    }
}

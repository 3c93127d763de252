/*
 * Converts dp and sp values to whole pixels through the context's display metrics.
 */
package com.ixneren.reader.danmaku.model.paint;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels for the danmaku sizes.
 */
public class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds a positive value to nearest: 2.4 gives 2, 2.6 gives 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

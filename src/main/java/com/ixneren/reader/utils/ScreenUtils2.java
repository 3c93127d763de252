package com.ixneren.reader.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils2 {

    /** Height of the status bar in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }
}

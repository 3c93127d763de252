package com.ixneren.reader.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Immersive status bar: the window draws under a transparent status bar and a view of the
 * status bar's height, added on top of the decor view, carries the bar's colour. Light mode
 * switches the bar's icons and text to dark.
 */
public class StatusBarUtils {

    /**
     * createStatusBarView finds its view again by this tag, so repeated calls recolour one view
     * instead of stacking new ones.
     */
    private static final String STATUS_BAR_VIEW_TAG = "status_bar_view";

    /** Adds (or reuses) the coloured status bar view and returns it. */
    public static View createStatusBarView(Activity activity, int color) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (view == null) {
            view = new View(activity);
            view.setTag(STATUS_BAR_VIEW_TAG);
            // The view is as tall as the status bar and is added last to the decor, so it draws
            // over the content there.
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusBarHeight(activity)));
        }
        view.setBackgroundColor(color);
        return view;
    }

    /** Makes the system bar transparent and shows color through the status bar view. */
    public static View setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // From Lollipop the window paints the bar's background itself, made transparent here;
        // earlier versions only get a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View decor = window.getDecorView();
        // Lets the layout extend under the status bar. The flags already set are kept by OR-ing
        // into them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return createStatusBarView(activity, color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setTransparent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** dark true: dark icons and text for a light bar; false: light ones for a dark bar. */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // A vendor flag is tried first. On M and later the standard flag below is set as well,
        // whichever branch ran.
        if (DeviceUtils.isXiaomi()) {
            setMiuiDarkMode(window, dark);
        } else if (DeviceUtils.isLightStatusBarSupported()) {
            setFlymeDarkMode(window, dark);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int vis = decor.getSystemUiVisibility();
            // When dark is false the bit is cleared, which gives light icons again.
            decor.setSystemUiVisibility(dark ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same as setStatusBarLightMode, and dark means the same; so do the next two.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        setStatusBarLightMode(activity, dark);
    }

    private static void setMiuiDarkMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The mask is the flag itself, so only that bit changes: it is set when dark and
            // cleared otherwise.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
        } catch (Exception e) {
            // not MIUI's window: the standard flag alone applies
        }
    }

    private static void setFlymeDarkMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The field is static, hence null for the instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The edited attributes take effect only once they are set back on the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            // not Flyme's window: the standard flag alone applies
        }
    }
}

/*
 * Reads screen facts from Android: width and height in pixels, status bar height, dp to pixel
 * conversion, and whether the screen has a notch. hasNotch picks one vendor-specific test from
 * DeviceUtils checks, and two of those tests call vendor classes through reflection. Any vendor
 * that is not matched reports no notch.
 */
package com.ixneren.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度像素值
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        // Width comes from the default display's metrics, not from the real metrics used for
        // height on an Activity.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels; // 屏幕宽度（像素）
    }


    /**
     * 判断异形屏
     */
    public static boolean hasNotch(Context context) {
        boolean isNotch = false;
        if (DeviceUtils.isOppo()) {
            // Vendors are tested in this order and only the first match runs; Xiaomi counts as
            // notched only when the property is exactly 1.
            isNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } else if (DeviceUtils.isVivo()) {
            isNotch = hasFtNotch(context);
        } else if (DeviceUtils.isHuawei()) {
            isNotch = hasHuaweiNotch(context);
        } else if (DeviceUtils.isXiaomi()) {
            isNotch = "1".equals(DeviceUtils.getSystemProperty("ro.miui.notch"));
        }
        return isNotch;
    }

    /**
     * 判断是否是华为手机异形屏
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the class object passed as
            // receiver is ignored.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            // Returning from finally gives false on every failure path and also discards any
            // throwable not caught above.
            return ret;
        }
    }


    public static boolean hasFtNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Uses the same reflective pattern as the Huawei check, passing the fixed flag shown
            // to isFeatureSupport.
            ret = (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context mContext)
    {
        // Only an Activity supplies a display to read real metrics from; any other context falls
        // back to resource metrics, so the two paths can report different heights for the same
        // screen.
        if(mContext instanceof Activity)
        {
            Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // API 17 and up call getRealMetrics directly; older versions reach it by reflection
            // and fall back to default metrics if that fails.
            if (Build.VERSION.SDK_INT >= 17) {
                //新方法(4.2增加的方法)
                display.getRealMetrics( dm );
            } else {
                //反射调用此方法获取屏幕真实尺寸
                try {
                    Class c = Class.forName("android.view.Display");
                    Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                    method.invoke(display, dm);
                } catch (Exception e) {
                    dm.setToDefaults();
                    e.printStackTrace();
                }
            }
            return dm.heightPixels;
        }
        else
        {
            DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
            return metric.heightPixels;
        }
    }

    /** Height of the status bar in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The dimension is looked up by name in the android package, and an id of 0 means none was
        // found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static float dpToPx(float dp) {
        // Uses the system display density, not a context; at density 3.0, 16 dp becomes 48 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        // An alias that returns exactly what dpToPx returns.
        return dpToPx(dp);
    }
}

package com.belsara.gluepudding.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    /** The system screen brightness (0-255), or defaultValue where it cannot be read. */
    public static int getScreenBrightness(Context context, int defaultValue) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // A device with no stored brightness throws rather than returning a value, so the
            // caller's default is returned instead.
            return defaultValue;
        }
    }
}

/*
 * Holds app-wide values: storage paths on external storage, font file names, preference keys,
 * intent extras, agreement page addresses, and the book-store filter maps, which are filled once
 * by the static initializer. The unread counters and defaultIndexA are plain mutable static ints,
 * shared by every class that reads or writes them.
 */
package com.ixneren.reader.utils;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys, paths, file names and shared counters used across the app.
 */
public class Constants {

    /**
     * Computed once at class load and ends with a separator, so the directory paths below can take
     * a name directly. For example, bookDirPath + 12 is the folder of book 12.
     */
    private static final String basePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "IxneRenReader" + File.separator;
    public static final String dataDirPath = basePath + "data" + File.separator;
    public static final String bookDirPath = basePath + "book" + File.separator;

    // Font files offered by the reader's font menu.
    public static final String heitiFontFile = "HEITI.TTF";
    public static final String songtiFontFile = "SONGTI.TTF";
    public static final String yuantiFontFile = "YUANTI.TTF";
    public static final String fzysFontFile = "FZYS.TTF";
    public static final String kaitiFontFile = "KAITI.TTF";
    public static final String fzlthFontFile = "FZZCHJW.TTF";

    // Preference keys.
    public static final String KEY_ACCOUNT_INFO = "account_info";
    public static final String userKeyPrefix = "user_prefs";
    public static final String autoSubscribeKey = "auto_subscribe_";
    public static final String bugOutKey = "bug_out";
    public static final String commonConfigKey = "common_config";
    public static final String commonAdConfigKey = "common_ad_config";
    public static final String dayTaskKey = "day_task_";
    public static final String hobbyStateKey = "hobby_state";
    public static final String hobbyIdsKey = "hobby_ids";
    public static final String hobbyGenderKey = "hobby_gender";

    // Intent extras of the forgotten-password screens.
    public static final String forgetStateEvent = "forget_phone";
    public static final String forgetSafetyEvent = "forget_safety";

    public static final String USER_RULES = "https://h5.reader.example/inc/agreement/useragreement.html";
    public static final String PRIVATE_POLICY = "https://h5.reader.example/inc/agreement/fdprotectionuserinfo.html";

    /** Unread counts: all (C), notices (D), messages (E). */
    public static int counterC;
    public static int counterD;
    public static int counterE;

    /** Reward dialog's preselected index; 0 until the dialog first opens. */
    public static int defaultIndexA;

    // Book-store filter menus: the label shown to the value sent to the server.
    public static final Map<String, String> sortOrderOptions = new HashMap<>();
    /**
     * These are HashMaps, so iterating them does not follow the order of the put calls. A menu
     * built by iterating a map will not show its labels in that order.
     */
    public static final Map<String, String> chargeTypeOptions = new HashMap<>();
    public static final Map<String, String> genderOptions = new HashMap<>();
    public static final Map<String, String> statusOptions = new HashMap<>();
    public static final Map<String, String> priceRangeOptions = new HashMap<>();

    static {
        // Each label maps to the code the server expects. The codes are not consecutive positions
        // (status uses 1 and 3, gender uses 0, 2, 3 and 4), so a code can't be derived from where
        // a label appears in a menu.
        sortOrderOptions.put("按月点击", "1");
        sortOrderOptions.put("按总点击", "2");
        sortOrderOptions.put("按月收藏", "3");
        sortOrderOptions.put("最多收藏", "4");
        chargeTypeOptions.put("免费", "1");
        chargeTypeOptions.put("VIP", "2");
        genderOptions.put("全部", "0");
        genderOptions.put("男生", "2");
        genderOptions.put("女生", "3");
        genderOptions.put("个性化", "4");
        statusOptions.put("连载", "1");
        statusOptions.put("完本", "3");
        priceRangeOptions.put("30万以下", "1");
        priceRangeOptions.put("30万-50万", "2");
        priceRangeOptions.put("50万-100万", "3");
        priceRangeOptions.put("100万-200万", "4");
        priceRangeOptions.put("200万以上", "5");
    }
}

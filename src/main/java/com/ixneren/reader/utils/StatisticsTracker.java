/*
 * Collects analytics for the reader app and sends them to three places: the SensorsDataAPI,
 * MobclickAgent, and local JSON log files. A lazily created singleton builds a fixed map of device
 * properties once and sets up the SensorsDataAPI. The init and registerUserSuperProperties methods
 * use the shared SDK instance, so they depend on that setup having run first. Event methods each
 * build a JSONObject, usually starting with the logged-in user's Uid and Nickname, then add fields
 * specific to the event before calling track. The log methods instead merge the device map into a
 * record and write it out as one line of JSON.
 */
package com.ixneren.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookBaseInfo;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.AppDialogEvent;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.model.statistics.LoginStatisticsEvent;
import com.ixneren.reader.model.statistics.ReadLocalBookEvent;
import com.ixneren.reader.model.statistics.SignUpEvent;
import com.ixneren.reader.support.MobileBindedCheckEvent;
import com.google.gson.Gson;
import com.lordalio.config.IConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Chapter;
import com.belsara.gluepudding.ad.ADStatisticsMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import test.greenDAO.bean.BookShelf;

/**
 * Keeps one shared instance that holds the device properties and the SDK handle; the Context is
 * static and is taken from the application object.
 */
public class StatisticsTracker {

    /**
     * Set by the constructor to the application object rather than an Activity, so holding it
     * statically does not keep a screen alive.
     */
    private static Context mContext;
    /**
     * Reported as $lib_version in every local log record through mDeviceInfo.
     */
    private static final Object LIB_VERSION = "1.0";
    /**
     * Built once in the constructor and wrapped as unmodifiable; its entries are copied into each
     * network and screen log record.
     */
    private final Map<String, Object> mDeviceInfo;

    final String sensorsBaseUrl = "http://analytics.example:8106/sa?";
    final String configBaseUrl = "http://analytics.example:8106/config/?";

    private SensorsDataAPI mSensorsDataAPI;

    private static StatisticsTracker instance = null;

    /**
     * Used only by logNetworkRequest to turn the current millis into a readable time string.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String sensorsProjectUrl;
    private String configProjectUrl;
    /**
     * Starts at DEBUG_AND_TRACK, but initSensorsDataApi replaces it according to the build's debug
     * flag.
     */
    private SensorsDataAPI.DebugMode debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;

    /**
     * Synchronized lazy creation means only one instance is ever built, even when the first calls
     * come from several threads. The first call must happen after the application object exists,
     * because the constructor reads it.
     */
    public static synchronized StatisticsTracker getInstance() {
        if (instance == null) {
            instance = new StatisticsTracker();
        }
        return instance;
    }

    /**
     * Initializes the SDK first, then collects static device facts once so that later log calls
     * only copy them. Any lookup that throws is printed, and its key is simply left out of the
     * map.
     */
    private StatisticsTracker() {
        mContext = ReaderApplication.getInstance();

        initSensorsDataApi();

        final Map<String, Object> deviceInfo = new HashMap<String, Object>();
        deviceInfo.put("$lib", "Android");
        deviceInfo.put("$lib_version", LIB_VERSION);

        deviceInfo.put("$os", "Android");
        // Build fields can be null on some devices, so "UNKNOWN" stands in to keep each key
        // present.
        deviceInfo.put("$os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);

        deviceInfo.put("$manufacturer", Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER);
        deviceInfo.put("$model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL);

        try {
            final PackageManager manager = mContext.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
            deviceInfo.put("$app_version", packageInfo.versionName);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        deviceInfo.put("$screen_height", height);
        deviceInfo.put("$screen_width", width);

        // The subscriber ID can only be read with READ_PHONE_STATE; without that permission, or
        // when the ID is empty, $carrier is left out.
        if (SensorsDataUtils.checkHasPermission(mContext, "android.permission.READ_PHONE_STATE")) {
            try {
                final TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                final String operator = manager.getSubscriberId();
                if (!TextUtils.isEmpty(operator)) {
                    deviceInfo.put("$carrier", SensorsDataUtils.operatorToCarrier(operator));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        final String androidId = SensorsDataUtils.getAndroidID(mContext);
        if (!TextUtils.isEmpty(androidId)) {
            deviceInfo.put("$device_id", androidId);
        }
        // Generates a random UUID on first run and stores it, so the same Guid is reported on
        // every later launch.
        String Guid = ConfigPreferences.getInstance().getString("Guid");
        if (TextUtils.isEmpty(Guid)) {
            Guid = UUID.randomUUID().toString();
            ConfigPreferences.getInstance().putString("Guid", Guid);
        }
        deviceInfo.put("Guid", Guid);
        mDeviceInfo = Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * Registers properties that the SDK attaches to every later event. Any exception, for example
     * while reading the login model, is printed and nothing is registered.
     */
    public void registerUserSuperProperties() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Uid", "" + UserManager.getInstance().getLoginModel().data.uid);
            properties.put("client_type", "10");
            properties.put("cps_source", ChannelUtils.getChannelCode());
            properties.put("cps_opid", ChannelUtils.getChannel(ReaderApplication.getInstance()));
            properties.put("mac_address", DeviceUtils.getMacAddress(ReaderApplication.getInstance()));
            properties.put("Nickname", UserManager.getInstance().getLoginModel().data.nick_name);
            properties.put("platform", "android");
            // 上次打开时间，随后记下本次打开时间
            long lastOpenTime = ConfigPreferences.getInstance().getLong("last_open_time", 0);
            properties.put("last_open_time", lastOpenTime);
            ConfigPreferences.getInstance().putLong("last_open_time", System.currentTimeMillis());
            // Falls back to the literal "空" when no IMEI has been stored.
            properties.put("IMEI", ConfigPreferences.getInstance().getString("IMEI", "空"));
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns on automatic tracking of app start, app end and screen views, adds tracking of
     * fragment screen views, and then records the install. It depends on initSensorsDataApi having
     * already created the shared SDK instance.
     */
    public void init() {
        // 全埋点设置
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<SensorsDataAPI.AutoTrackEventType>();
                    eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
                    eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
                    eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        // getInstance() returns this same singleton, so this is the same as calling trackInstall
        // directly with the application context.
        StatisticsTracker.getInstance().trackInstall(ReaderApplication.getInstance());
    }

    /**
     * Debug builds use DEBUG_AND_TRACK, which checks events and still sends them; release builds
     * use DEBUG_OFF. The four-argument sharedInstance call creates the SDK instance that the
     * no-argument sharedInstance() calls elsewhere return.
     */
    public void initSensorsDataApi() {
        if (ReaderApplication.isDebug) {
            debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
        } else {
            debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
        }

        sensorsProjectUrl = sensorsBaseUrl + "project=new_dp&token=YOUR_TOKEN";
        configProjectUrl = configBaseUrl + "project=new_dp";

        mSensorsDataAPI = SensorsDataAPI.sharedInstance(mContext, sensorsProjectUrl, configProjectUrl, debugMode);
        // Crash tracking is switched on as soon as the SDK exists, so crashes that happen before
        // init() runs are still captured.
        SensorsDataAPI.sharedInstance().trackAppCrash();
    }

    /**
     * Builds one JSON record for an HTTP exchange: the formatted time, device properties, network
     * type, channel, URL, resolved IP and the token from the response. It then writes the record
     * plus a newline to the request log file. Only JSONException is caught at the outer level.
     */
    public void logNetworkRequest(Request request, String resonse) {
        final JSONObject propertiesObject = new JSONObject();
        try {
            propertiesObject.put("time", format.format(System.currentTimeMillis()));
            for (Map.Entry<String, Object> deviceInfo : mDeviceInfo.entrySet()) {
                propertiesObject.put(deviceInfo.getKey(), deviceInfo.getValue());
            }

            final String networkType = com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils.networkType(mContext);
            // $wifi is true only when the SDK reports the exact string "WIFI"; any other type,
            // such as "4G", gives false.
            propertiesObject.put("$wifi", networkType.equals("WIFI") ? true : false);
            propertiesObject.put("$network_type", networkType);
            propertiesObject.put("Channel", ChannelUtils.getChannel(mContext));
            try {
                String responseBody = resonse;
                Gson gson = new Gson();
                // A response that Gson cannot parse into a BaseBean is ignored, so the record just
                // has no token. A parsed bean whose token is null is written as the string "null"
                // because of the + "".
                BaseBean parseObject = gson.fromJson(responseBody, BaseBean.class);

                if (parseObject != null) {
                    propertiesObject.put("token", parseObject.token + "");
                }
            } catch (Exception e) {

            }
            propertiesObject.put("url", request.url().toString());
            try {
                // Resolves the request host through a DNS lookup; if the host is unknown, the
                // trace is printed and the record has no ip field.
                String ip = InetAddress.getByName(request.url().url().getHost()).getHostAddress();
                propertiesObject.put("ip", ip);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }

            FileUtils2.writeFile(FileUtils2.getRequestLogFile().getAbsolutePath(),
                    propertiesObject.toString() + "\n", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one screen-view record to the screen log file. Unlike logNetworkRequest, time here is
     * raw epoch millis, not a formatted string. The activity's canonical class name becomes
     * $screen_name, and the book's fields fill the novel keys.
     */
    public void logScreenView(Activity screen, BookBaseInfo bookInfo) {
        final JSONObject propertiesObject = new JSONObject();
        try {
            propertiesObject.put("$screen_name", screen.getClass().getCanonicalName());
            propertiesObject.put("time", System.currentTimeMillis());
            for (Map.Entry<String, Object> deviceInfo : mDeviceInfo.entrySet()) {
                propertiesObject.put(deviceInfo.getKey(), deviceInfo.getValue());
            }
            final String networkType = com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils.networkType(mContext);
            propertiesObject.put("$wifi", networkType.equals("WIFI") ? true : false);
            propertiesObject.put("$network_type", networkType);
            // 加上UID和昵称
            propertiesObject.put("Uid", UserManager.getInstance().getLoginModel().data.uid); // 当前登陆用户
            // An empty nickname is logged as "匿名" so the field is never blank.
            propertiesObject.put("Nickname", TextUtils.isEmpty(UserManager.getInstance().getLoginModel().data.nick_name) ? "匿名" : UserManager.getInstance().getLoginModel().data.nick_name); // 当前登陆用户

            propertiesObject.put("Channel", ChannelUtils.getChannel(mContext));

            propertiesObject.put("novelID", bookInfo.book_id);
            propertiesObject.put("novelName", bookInfo.book_name);
            propertiesObject.put("novelFirstType", bookInfo.category_name_1);
            propertiesObject.put("novelSecondType", bookInfo.category_name_2);
            propertiesObject.put("novelThirdType", bookInfo.site_name);
            propertiesObject.put("novelPayType", bookInfo.vip);
            // Screen views carry no chapter, so these keys are written as empty strings to keep
            // the record's shape the same.
            propertiesObject.put("chapterID", "");
            propertiesObject.put("chapterName", "");
            propertiesObject.put("authorByname", bookInfo.author_name);

            // cps_source and cps_opid are only added when uid is above 0; a uid of 0 or less is
            // treated as not logged in.
            if (UserManager.getInstance().getLoginModel().data.uid > 0) { // 已登录用户
                propertiesObject.put("cps_source", UserManager.getInstance().getCpsSource());
                propertiesObject.put("cps_opid", UserManager.getInstance().getCpsOpid());
            }


            FileUtils2.writeFile(FileUtils2.getScreenLogFile().getAbsolutePath(),
                    propertiesObject.toString() + "\n", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the MobclickAgent "__login" event with the current uid under userid.
     */
    public void trackLogin() {
        Map map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getLoginModel().data.uid);
        MobclickAgent.onEvent(mContext, "__login", map);
    }

    /**
     * Same shape as trackLogin, sent under the event ID "__register".
     */
    public void trackRegister() {
        Map map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getLoginModel().data.uid);
        MobclickAgent.onEvent(mContext, "__register", map);
    }

    /**
     * Nothing is sent when the result or its data is null. A null subject is reported as "空参数" so
     * the item key is always filled.
     */
    public void trackPayment(OrderInfoResult orderInfoResult) {
        if (orderInfoResult != null && orderInfoResult.data != null) {
            Map map = new HashMap<>();
            map.put("userid", UserManager.getInstance().getLoginModel().data.uid);
            map.put("orderid", orderInfoResult.data.out_trade_no);
            map.put("item", orderInfoResult.data.subject != null ? orderInfoResult.data.subject : "空参数");
            map.put("amount", orderInfoResult.data.total_amount);
            MobclickAgent.onEvent(mContext, "__submit_payment", map);
        }
    }

    /**
     * Creates the SDK again if the handle is missing, then turns eventValue into properties with
     * buildEventProperties. Any exception, including one thrown while building the properties, is
     * printed and the event is dropped.
     */
    public void track(final String eventName, Object eventValue) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }

        try {
            mSensorsDataAPI.track(eventName, buildEventProperties(eventValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts with Uid and Nickname, then adds fields chosen by the runtime type of value. A
     * null value or an unlisted type gets only those two keys. A JSONException stops filling the
     * object, and whatever was added before it is still returned.
     */
    public JSONObject buildEventProperties(Object value) {
        final JSONObject properties = new JSONObject();
        try {
            // 加上UID
            properties.put("Uid", UserManager.getInstance().getLoginModel().data.uid + ""); // 当前登陆用户
            properties.put("Nickname", UserManager.getInstance().getLoginModel().data.nick_name); // 当前登陆用户
            if (value instanceof BookDirectoryList.BookData) {
                BookDirectoryList.BookData bookData = (BookDirectoryList.BookData) value;
                // A positive id means an online book. An id of 0 or less is treated as a local
                // shelf file whose book_name holds the path.
                if (bookData.id > 0) {
                    properties.put("novelID", bookData.id);
                    properties.put("novelName", bookData.book_name);
                    properties.put("novelFirstType", bookData.category_name_1);
                    properties.put("novelSecondType", bookData.category_name_2);
                    // Premium takes priority over monthly. For example, is_jingpin "N" and vip "Y"
                    // gives "包月", while is_jingpin "Y" gives "精品" whatever vip is.
                    properties.put("novelPayType", "Y".equals(bookData.is_jingpin) ? "精品" : ("Y".equals(bookData.vip) ? "包月" : "免费"));
                    properties.put("novelDocType", "online");
                    properties.put("authorByname", bookData.author_name);
                    properties.put("novelSize", 0);
                } else {
                    // 如果是打开书架内本地文件
                    if (!TextUtils.isEmpty(bookData.book_name)) {
                        properties.put("novelName", bookData.book_name);
                    }
                    properties.put("novelDocType", "local");
                    File file = new File(bookData.book_name);
                    if (file != null) {
                        // File.length() returns 0 when the path does not exist, so a missing local
                        // file is reported with novelSize 0.
                        properties.put("novelSize", file.length());
                    }
                }
                // 阅读设置
                TangYuanSharedPrefUtils instance = TangYuanSharedPrefUtils.getInstance();
                properties.put("readerFont", instance.getFontType());
                properties.put("readerAnim", instance.getReaderPagerAnim(34));
                properties.put("readerBg", instance.getSceneMode(IConfig.MODE_DAY));
                // When no scene mode is stored, the default MODE_DAY is used, so readerMode is
                // "night" only when MODE_NIGHT is saved.
                properties.put("readerMode", instance.getSceneMode(IConfig.MODE_DAY) == IConfig.MODE_NIGHT ? "night" : "day");
                properties.put("readerFontSize", instance.getFontSize(20));
            } else if (value instanceof Chapter) {
                Chapter bookData = (Chapter) value;
                // Book and chapter IDs are strings parsed to long. A non-numeric ID throws
                // NumberFormatException, which is not caught here but is caught by track().
                properties.put("novelID", Long.parseLong(bookData.getBookId()));
                properties.put("chapterId", Long.parseLong(bookData.getChapterId()));
                properties.put("novelName", bookData.getBookName());
                properties.put("novelFirstType", bookData.getNovelFirstType());
                properties.put("novelSecondType", bookData.getNovelSecondType());
                properties.put("novelPayType", bookData.getNovelPayType());
                properties.put("chapterPayType", bookData.getChapterPayType() ? "Y" : "N");    //章节是否参与VIP N/Y
                properties.put("chapterPrice", bookData.getChapterPrice());

                // 阅读设置
                TangYuanSharedPrefUtils instance = TangYuanSharedPrefUtils.getInstance();
                properties.put("readerFont", instance.getFontType());
                properties.put("readerAnim", instance.getReaderPagerAnim(34));
                properties.put("readerBg", instance.getSceneMode(IConfig.MODE_DAY));
                properties.put("readerMode", instance.getSceneMode(IConfig.MODE_DAY) == IConfig.MODE_NIGHT ? "night" : "day");
                properties.put("readerFontSize", instance.getFontSize(20));
            } else if (value instanceof ButtonClickEvent) {
                properties.put("FromPage", ((ButtonClickEvent) value).mFromPage);
                properties.put("BtnName", ((ButtonClickEvent) value).mBtnName);
            } else if (value instanceof ReadLocalBookEvent) {
                properties.put("novelDocType", "local");
                properties.put("novelSize", ((ReadLocalBookEvent) value).mNovelSize);
                properties.put("fileName", ((ReadLocalBookEvent) value).mFileName);
            } else if (value instanceof SignUpEvent) {
                SignUpEvent event = (SignUpEvent) value;
                properties.put("phone", event.phone);
            } else if (value instanceof LoginStatisticsEvent) {
                LoginStatisticsEvent event = (LoginStatisticsEvent) value;
                properties.put("loginType", event.loginType);
            } else if (value instanceof BookShelf) {
                BookShelf bean = (BookShelf) value;
                properties.put("novelID", bean.getBookid());
                properties.put("novelName", bean.getBookname());
                properties.put("authorByname", bean.getAuthor());
                properties.put("novelFirstType", bean.getCategory1_name());
                properties.put("novelSecondType", bean.getCategory2_name());
                properties.put("collectSource", bean.getComefrom());
            }

        } catch(JSONException e){
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Tracks a generic event. A String value goes under EventValueString and any other value under
     * EventValue, so the two kinds arrive in separate properties.
     */
    public void trackEvent(String eventName, Object value) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }
        try {
            final JSONObject properties = new JSONObject();
            // 加上UID
            properties.put("Uid", UserManager.getInstance().getLoginModel().data.uid + ""); // 当前登陆用户
            properties.put("Nickname", UserManager.getInstance().getLoginModel().data.nick_name); // 当前登陆用户
            if (value instanceof String) {
                properties.put("EventValueString", value);
            } else {
                properties.put("EventValue", value);
            }
            properties.put("EventDate", new Date());
            mSensorsDataAPI.track(eventName, properties);
            // After a recharge, tip or monthly-purchase success has been tracked, a
            // MobileBindedCheckEvent is posted on the default EventBus for subscribers to react
            // to.
            if ("RechargeSuccess".equals(eventName)
                    || "DashangSuccess".equals(eventName)
                    || "BuyMonthSuccess".equals(eventName)) {
                EventBus.getDefault().post(new MobileBindedCheckEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the ad fields taken from the message plus EventDate; no user identity is attached
     * to ad events.
     */
    public void trackAdEvent(String eventName, ADStatisticsMessage event) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }
        try {
            final JSONObject properties = new JSONObject();
            properties.put("EventDate", new Date());
            properties.put("ad_channel", event.getAd_vendor_id());
            properties.put("ad_channel_info", event.getAd_vendor_info());
            properties.put("ad_position", event.getAd_position());
            properties.put("ad_position_info", event.getAd_position_info());
            properties.put("ad_request", event.getAd_request());
            properties.put("ad_click", event.getAd_click());
            properties.put("ad_show", event.getAd_show());
            mSensorsDataAPI.track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackTaskEvent(String eventName, String type, String cid) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }
        try {
            final JSONObject properties = new JSONObject();
            // 加上UID
            properties.put("Uid", UserManager.getInstance().getLoginModel().data.uid + ""); // 当前登陆用户
            properties.put("Nickname", UserManager.getInstance().getLoginModel().data.nick_name); // 当前登陆用户

            // 加上taskid
            properties.put("taskid", type);
            properties.put("cid", cid);

            properties.put("EventDate", new Date());
            mSensorsDataAPI.track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the login data in its own try, so if that fails the dialog event is still sent,
     * just without Uid and Nickname.
     */
    public void trackDialogEvent(String eventName, AppDialogEvent event) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }

        UserLoginModel.Data uid = null;
        try {
            uid = UserManager.getInstance().getLoginModel().data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final JSONObject properties = new JSONObject();
            if (uid != null) {
                properties.put("Uid", uid.uid + ""); // 当前登陆用户
                properties.put("Nickname", uid.nick_name); // 当前登陆用户
            }
            properties.put("Platform", event.Platform); //平台
            properties.put("Channel", event.Channel); //渠道

            properties.put("dialogId", event.dialogId);
            properties.put("fromDialog", event.fromDialog);
            properties.put("dialogButtonName", event.dialogButtonName);  //所点击的按钮文字
            properties.put("title", event.title);  //标题

            mSensorsDataAPI.track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mContext parameter hides the static field, so the package lookup uses the caller's
     * context. The channel comes from the manifest meta-data key CHANNEL_NAME, and the event name
     * is always "AppPersona".
     */
    public void trackAppPersona(Context mContext, String favorite, String sex) {
        if (mSensorsDataAPI == null) {
            initSensorsDataApi();
        }

        try {
            final JSONObject properties = new JSONObject();
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            properties.put("Platform", "Android"); //平台
            properties.put("Channel", appInfo.metaData.getString("CHANNEL_NAME")); //渠道
            properties.put("Sex", sex); //性别
            properties.put("Favorite", favorite);  //频道

            mSensorsDataAPI.track("AppPersona", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the throwable to MobclickAgent's error reporting, using the application context.
     */
    public void reportError(Throwable e) {
        MobclickAgent.reportError(mContext, e);
    }

    /**
     * Reports the channel as $utm_source on the SDK's "AppInstall" installation event; any
     * exception is printed and the install is not tracked.
     */
    public void trackInstall(Context mContext) {
        try {
            final JSONObject properties = new JSONObject();
            properties.put("$utm_source", ChannelUtils.getChannel(mContext));
            SensorsDataAPI.sharedInstance(mContext).trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

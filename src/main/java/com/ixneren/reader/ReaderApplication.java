package com.ixneren.reader;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.component.DaggerAppComponent;
import com.ixneren.reader.exception.CrashHandler;
import com.ixneren.reader.module.AppModule;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.UserManager;
import com.lordalio.config.DefaultReadConfig;
import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.PaintHelper;
import com.path.android.jobqueue.JobManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import test.greenDAO.dao.DaoMaster;
import test.greenDAO.dao.DaoSession;

/**
 * The application: at start it readies the preferences, the reader's configuration, the
 * greenDAO session and the Dagger component, and it keeps the in-memory state that screens and
 * services share (download progress, read counts).
 */
public class ReaderApplication extends Application {

    /**
     * Set in onCreate from whether the installed build is debuggable.
     */
    public static boolean isDebug = false;

    private static ReaderApplication sInstance;
    private static Handler sMainHandler;

    private AppComponent appComponent;
    public DaoSession daoSession;
    private SQLiteDatabase db;
    private JobManager jobManager;

    /** bookId -> (chapterId -> download state) of the chapters being downloaded. */
    public Map<String, HashMap<String, Integer>> downloadStatusMap = new HashMap<>();
    public Map<String, HashMap<String, Integer>> downloadChapterMap = new HashMap<>();
    public Map<String, HashMap<String, Integer>> failedChapterMap = new HashMap<>();
    /** bookId -> time its download started. */
    public Map<String, Long> downloadingChapterMap = new HashMap<>();
    /** bookId -> id of its newest chapter. */
    public Map<String, Long> lastChapterIdMap = new HashMap<>();

    /** Chapters read in this run, in all and per book id; they belong to the signed-in user. */
    public int totalReadCount;
    public HashMap<String, Integer> bookReadCounts = new HashMap<>();

    public static ReaderApplication getInstance() {
        return sInstance;
    }

    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has set sInstance.
        return sInstance.getApplicationContext();
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance already works for everything started below.
        sInstance = this;
        // Registered before any activity can start, so ActivityStack sees every one.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        sMainHandler = new Handler(Looper.getMainLooper());
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        CrashHandler.getInstance().init(this);
        // The preferences must exist before anything that reads them, including
        // ImageLoadUtil.loadImage.
        ConfigPreferences.initialize(this, "config", MODE_PRIVATE);
        DefaultReadConfig readConfig = new DefaultReadConfig(this);
        ReaderConfig.init(readConfig);
        // PaintHelper is given the same configuration object as ReaderConfig.
        PaintHelper.init(readConfig);
        // The database session is ready before the component is built.
        initDao();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .bookApiModule(new BookApiModule())
                .build();
    }

    private void initDao() {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "reader-db", null);
        // The database file is opened, or created, on the main thread during start-up.
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * @return the signed-in user's access token, or null when nobody is signed in
     */
    public String getToken() {
        // Checked first so that a signed-out user never reaches getUserLoginModel.
        if (!isLogined()) {
            return null;
        }
        return UserManager.getInstance().getUserLoginModel().getToken();
    }

    public boolean isLogined() {
        return UserManager.getInstance().isLogined();
    }

    /**
     * Signs the user out after the server rejected the login: the stored account goes, and the
     * screens are told to show the signed-out state.
     */
    public void logout() {
        // The stored account is removed before the event goes out, so no subscriber finds it.
        ConfigPreferences.getInstance().remove(Constants.KEY_ACCOUNT_INFO);
        MainActivity.sAcountInfoResult = null;
        resetUserState();
        RefreshUserIconEvent event = new RefreshUserIconEvent();
        event.isLogout = true;
        // Posted last, after all state is cleared, so subscribers redraw from the signed-out
        // state.
        EventBus.getDefault().post(event);
    }

    /**
     * Drops what this run kept for the signed-in user.
     */
    public void resetUserState() {
        totalReadCount = 0;
        bookReadCounts.clear();
        UserManager.getInstance().bookEndStatusMap.clear();
    }

    /**
     * @return the queue that runs background jobs, started on first use
     */
    public synchronized JobManager getJobManager() {
        // The method is synchronized, so two threads never create two queues.
        if (jobManager == null) {
            jobManager = new JobManager(this);
        }
        return jobManager;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the package info cannot be read.
            return "";
        }
    }
}

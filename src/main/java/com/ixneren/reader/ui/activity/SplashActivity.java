/*
 * Launch screen that sends the user to MainActivity after permissions, a tips dialog, a two-page
 * intro or a timed ad. onCreate asks for permissions, and only their callback,
 * afterRequestMisstionInit, binds views and picks the tips, guide or ad path. The flags hasGoHome,
 * hasClickNetAD and hasClickLocalAD, together with mHandler, tie the paths together. The timed
 * runnable, the skip button, the ad callbacks and the ad clicks all lead to goToMainActivity,
 * which starts MainActivity only once. showNetAd retries through mHandler every 100 ms until the
 * ad data has arrived and the views are bound.
 */
package com.ixneren.reader.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.observer.BaseObserver;
import com.ixneren.reader.support.CanInitThirdSdkEvent;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.DateUtils2;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.PermissionUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.view.TasksCompletedView;
import com.lordalio.config.ADConfig;
import com.lordalio.config.ADSwitcher;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.ADProxyFactory;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;
import com.belsara.gluepudding.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪屏界面
 */
public class SplashActivity extends Activity {
    private ADProxy adProxy;
    /**
     * Set by adProxy.onClicked or onAdClick. When it is set, onPause drops pending jumps and
     * onResume goes home, so the user returns from the ad to the main screen.
     */
    boolean hasClickNetAD;
    /**
     * Delay in ms for the automatic jump and the length of the skip view's progress: 4000 ms, so
     * the user goes home after four seconds unless something resets or cancels the timer.
     */
    private int time = 4000;
    CommonConfigData.DataBean.SplashBean localAD = null;
    boolean isShowLocalAD;
    private boolean hasGoHome = false; //是否已进入主界面
    private int mThemeId;
    /**
     * Set once the views are bound. showNetAd waits for it, because iv_ad is null before
     * ButterKnife.bind.
     */
    private boolean hasActivityInit;
    ADData adData;
    @Bind(R.id.mTasksView)
    TasksCompletedView skip_View;
    private String channelValue;
    private int mIndex;
    private static final int AD_SHOW_TIME = 4000;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.iv_ad)
    ImageView iv_ad;
    @Bind(R.id.splash_container)
    ViewGroup container;
    private boolean goToThird = false;
    @Bind(R.id.rl_ad)
    ViewGroup rl_ad;
    List<View> views;
    private boolean hasClickLocalAD;
    /**
     * Each message, as sent by showNetAd while it cannot show the ad yet, schedules another
     * showNetAd 100 ms later. Together they form a retry loop that ends once the ad shows or the
     * ad conditions fail.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isShowLocalAD) {
                mHandler.postDelayed(()->{
                    showNetAd();
                },100);
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets today's "RecommendBooks" flag. The key carries the current date, so each day has
        // its own entry.
        ConfigPreferences.getInstance().putBoolean("RecommendBooks" + DateUtils2.getCurrentDate(), false);
        // 主界面已存在时直接结束
        if (ActivityStack.getInstance().findActivity(MainActivity.class) != null) {
            // Skips the splash when MainActivity is already in the activity stack. The layout,
            // views and permission request are then never set up.
            finish();
        } else {
            //全屏,隐藏状态栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // On notched screens fullscreen is cleared and FLAG_LAYOUT_NO_LIMITS is set instead,
            // so the layout extends behind the notch area.
            if (ScreenUtils.hasNotch(this)) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setContentView(R.layout.activity_splash);
            // 申请权限
            PermissionUtils.requestPermissions(this, new BaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            // The IMEI is read and stored only when the permissions were granted.
                            // afterRequestMisstionInit runs either way, so a refusal does not
                            // block the splash.
                            if (granted) {
                                String imei = DeviceUtils.getIMEI(SplashActivity.this);
                                ConfigPreferences.getInstance().putString("IMEI", imei);
                                StatisticsTracker.getInstance().registerUserSuperProperties();
                            }
                            afterRequestMisstionInit();
                        }
                    },
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    final void afterRequestMisstionInit() {
        // Views are bound here rather than in onCreate, so every bound field is null until the
        // permission result arrives.
        ButterKnife.bind(this);
        channelValue = ChannelUtils.getChannel(this);
        // The tips come on the first run and whenever the user asked to see them again; their
        // confirmation posts the SDK-init event itself.
        boolean tips = ConfigPreferences.getInstance().getBoolean("IS_FIRST_SHOW_TIPS", true)
                || ConfigPreferences.getInstance().getBoolean("IS_SHOW_TIPS", false);
        // When tips are pending, the SDK event is deferred to the dialog's confirm button. For the
        // "17Knubia" channel it is sent from loadLocalAD instead.
        if (!tips && !channelValue.equals("17Knubia")) {
            EventBus.getDefault().post(new CanInitThirdSdkEvent());
        }
        // Starts the 4000 ms fallback jump. showTips and showNoviceGuidance cancel it, and
        // loadLocalAD restarts it through showSkipView.
        goToMainActivityDelay();
        hasActivityInit = true;
        if (tips) {
            showTips();
        } else if (ConfigPreferences.getInstance().getBoolean("FIRST_BOOT", true)) {
            showNoviceGuidance();
        } else {
            loadLocalAD();
        }
        // Clicking a local ad goes home with that ad. Clicking a network ad is forwarded to the
        // proxy, and its result is kept so later clicks are ignored. onResume then sends the user
        // home.
        iv_ad.setOnClickListener((v) -> {
            if (isShowLocalAD && localAD != null) {
                hasClickLocalAD = true;
                StatisticsTracker.getInstance().track("ButtonClick",
                        new ButtonClickEvent("splash", "splashdianji"));
                goToMainActivity();
            }
            if (!isShowLocalAD && adProxy != null && !hasClickNetAD) {
                hasClickNetAD = adProxy.onClicked(iv_ad);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after a network ad click goes straight home, since onPause dropped the
        // pending timed jump.
        if (hasClickNetAD) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hasClickNetAD) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void showTips() {
        // The dialog can stay open indefinitely; the timed jump is cancelled so the screen does
        // not leave while it is showing.
        mHandler.removeCallbacks(goMainActivityRunnable);
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // The checkbox shows the inverse of the stored IS_SHOW_TIPS flag; the confirmation writes
        // it back inverted.
        checkBox.setChecked(!ConfigPreferences.getInstance().getBoolean("IS_SHOW_TIPS", false));
        deleteDialog.setView(view);
        deleteDialog.setTitle("提示");
        // Exiting here finishes the splash without starting MainActivity.
        deleteDialog.setNegativeButton("退出", (dialogInterface, i) -> {
            finish();
        });
        deleteDialog.setPositiveButton("确定", (dialogInterface, i) -> {
            EventBus.getDefault().post(new CanInitThirdSdkEvent());
            ConfigPreferences.getInstance().putBoolean("IS_FIRST_SHOW_TIPS", false);
            ConfigPreferences.getInstance().putBoolean("IS_SHOW_TIPS", !checkBox.isChecked());
            // On first boot the confirm leads into the intro pages; otherwise the timer restarts
            // and the ad flow begins.
            if (ConfigPreferences.getInstance().getBoolean("FIRST_BOOT", true)) {
                showNoviceGuidance();
            } else {
                goToMainActivityDelay();
                loadLocalAD();
            }
        });
        // The dialog cannot be dismissed without choosing a button, so one of the two paths always
        // runs.
        deleteDialog.setCancelable(false);
        deleteDialog.create().show();
    }

    private void loadLocalAD() {
        if (channelValue.equals("17Knubia")) {
            EventBus.getDefault().post(new CanInitThirdSdkEvent());
        }
        // A network ad is requested only while no local ad is being shown. The skip button appears
        // in both cases.
        if (!isShowLocalAD) {
            requestNetAD();
        }
        showSkipView();
    }

    private void showSkipView() {
        skip_View.setVisibility(View.VISIBLE);
        // The skip view's progress runs for the same 4000 ms as the re-posted jump below, so the
        // two end together.
        skip_View.startProgress(time);
        skip_View.setOnClickListener((v) -> {
            // The skip view is marked as clicked before leaving.
            skip_View.setHas_click_skip(true);
            StatisticsTracker.getInstance().track("ButtonClick",
                    new ButtonClickEvent("splash", "splashtiaoguo"));
            goToMainActivity();
        });
        goToMainActivityDelay();
    }

    /**
     * 跳转主界面
     */
    final void goToMainActivity() {
        // Removing every callback and message also stops the showNetAd retry loop, so no ad work
        // continues after leaving.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacks(goMainActivityRunnable);
        // hasGoHome makes this run once when the timer, skip, ad dismissal and clicks race. For
        // example, a skip tap followed by the timer firing starts MainActivity only once.
        if (!hasGoHome) {
            hasGoHome = true;
            if (hasClickLocalAD) {
                MainActivity.startActivity(this, localAD);
                finish();
            } else if (hasClickNetAD) {
                MainActivity.startActivity(this);
                finish();
            } else {
                MainActivity.startActivity(this);
                finish();
            }
        }
    }


    private Runnable goMainActivityRunnable = () -> goToMainActivity();

    /**
     * 延迟跳主界面
     */
    private void goToMainActivityDelay() {
        // Removing before posting resets the timer rather than stacking a second jump.
        // showSkipView calls this right after afterRequestMisstionInit did, so the 4000 ms count
        // starts over.
        mHandler.removeCallbacks(goMainActivityRunnable);
        mHandler.postDelayed(goMainActivityRunnable, time);
    }


    private void showNoviceGuidance() {
        // While the intro pages show, no timed jump is pending; only the swipe on the last page
        // leaves.
        mHandler.removeCallbacks(goMainActivityRunnable);
        views = new ArrayList<View>();
        views.add(buildImageView(R.drawable.guide_page_1));
        views.add(buildImageView(R.drawable.guide_page_2));
        mIndex = 0;
        // Only the last page ends the guide. A leftward drag of more than 10 px does it: down at
        // x=300, then a move to x=285, gives dx=15.
        views.get(views.size() - 1).setOnTouchListener(new View.OnTouchListener() {
            private int mLastX;
            private int mLastY;
            private boolean isOpened = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = x;
                        mLastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = mLastX - x;
                        if (dx > 10 && !isOpened) {
                            // isOpened keeps further MOVE events of the same drag from starting
                            // MainActivity again.
                            isOpened = true;
                            MainActivity.startActivity(SplashActivity.this);
                            // Clearing FIRST_BOOT means later launches skip the guide and go to
                            // the ad path.
                            ConfigPreferences.getInstance().putBoolean("FIRST_BOOT", false);
                            StatisticsTracker.getInstance().trackEvent("AppActivate", 1);
                            finish();
                        }
                        break;
                }
                // Returning true consumes every touch on the last page, so the pager cannot page
                // away from it.
                return true;
            }
        });

        mViewPager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself, so identity is the match test.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });
    }

    private ImageView buildImageView(int resid) {
        ImageView view = new ImageView(this);
        view.setImageResource(resid);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed here. Together with the no-op onBackPressed, the splash
        // cannot be left by key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {//屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void requestNetAD() {
        // Nothing is requested when ADConfig disables ads. adProxy then stays null, and the iv_ad
        // click and showNetAd do nothing for network ads.
        if (ADConfig.getShowAD(this)) {
            String adPosId = "location_splash";
            String channel = ADSwitcher.getChannel(adPosId);
            String apiKey = ADSwitcher.getkey(adPosId, channel);
            String appId = ADSwitcher.getAppID(channel);
            // The channel, key and app id are all looked up from the "location_splash" position.
            // If the factory returns null, no ad container is shown.
            adProxy = ADProxyFactory.create(adPosId, channel, apiKey, appId);
            if (adProxy != null) {
                rl_ad.setVisibility(View.VISIBLE);
                adProxy.setParentView(rl_ad);
                adProxy.setListener(new ADListenerAdapter() {
                    @Override
                    public void onADLoaded(ADData adData) {
                        // The image is loaded ahead of time, before showNetAd uses the data.
                        if (adData.getImage() != null) {
                            ImageLoadUtil.loadImage(adData.getImage(), true, true, null);
                        }
                        SplashActivity.this.adData = adData;
                        showNetAd();
                    }

                    @Override
                    public void onAdDismiss() {
                        // If the ad was clicked, onResume handles going home, so dismissal leaves
                        // that to it.
                        if (!hasClickNetAD) {
                            goToMainActivity();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        hasClickNetAD = true;
                    }
                });
                adProxy.loadAD(this);
            }
        }
    }

    final void showNetAd() {
        if (!isShowLocalAD && ADConfig.getShowAD(SplashActivity.this)) {
            // Until the ad data has arrived and the views are bound, this sends message 1, and the
            // handler calls back here 100 ms later.
            if (adData != null && hasActivityInit) {
                // What happens depends on the ad channel: most report an exposure on iv_ad. One
                // also paints the ad image as iv_ad's background, with R.drawable.splash as
                // fallback. One shows the skip view again, and one hides it; INVISIBLE keeps its
                // layout space. Any other channel value does nothing.
                if (adData.getChannel().equals("CHANNEL_GUANGDIANTONG")) {
                    SplashActivity.this.adProxy.onExposured(iv_ad);
                } else if (adData.getChannel().equals("CHANNEL_AFP")) {
                    adProxy.onExposured(iv_ad);
                    ImageLoadUtil.forceDisplayBackgroundImage(iv_ad, adData.getImage(), R.drawable.splash);
                } else if (adData.getChannel().equals("CHANNEL_BAIDU")) {
                    adProxy.onExposured(iv_ad);
                } else if (adData.getChannel().equals("CHANNEL_TOUTIAO")) {
                    adProxy.onExposured(iv_ad);
                    skip_View.setVisibility(View.VISIBLE);
                }else if (adData.getChannel().equals("CHANNEL_MJ")) {
                    skip_View.setVisibility(View.INVISIBLE);
                }
            } else {
                mHandler.sendEmptyMessage(1);
            }
        }
    }
}

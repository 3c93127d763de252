/*
 * A screen with no visible content that polls for a logged-in state for about five seconds. Every
 * 500 ms, for ten ticks, it checks a stored login flag and MainActivity.sAcountInfoResult. On the
 * first tick where both hold, it runs ActionHelper.execute and closes. If no tick succeeds, it
 * closes when the sequence completes. Closing finishes the screen without a transition animation.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.StatusBarUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class DirectoryGetProgressNoUiActivity extends BaseActivity {
    public static final String HAS_NEXT_ACTION = "HAS_NEXT_ACTION";
    private boolean mHasNextAction;
    boolean isLogin;
    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets up the window. FLAG_FULLSCREEN is set and then
        // cleared from the attributes, which leaves the layout drawn behind a transparent status
        // bar with light status icons; isNeedSetStatusBar is then turned off for the base class.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        isNeedSetStatusBar = false;
        return R.layout.activity_no_ui;
    }
    public static void startActivity(Context context,boolean hasNextAction){
        Intent intent = new Intent(context,DirectoryGetProgressNoUiActivity.class);
        intent.putExtra(HAS_NEXT_ACTION,hasNextAction);
        // The application context has no activity task, so NEW_TASK is added. An activity caller
        // instead gets its transition animation suppressed.
        if(context instanceof ReaderApplication){
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else{
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        mHasNextAction = getIntent().getBooleanExtra(HAS_NEXT_ACTION, false);
    }

    @Override
    public void configViews() {
        isLogin = false;
        // interval(500 ms).take(10) emits 0 to 9, which the map turns into 10 down to 1, so the
        // total wait is about 10 × 500 ms = 5 s; onNext ignores the value itself.
        RxHelper.subscribeOnIoObserveMain(Observable.interval(500, TimeUnit.MILLISECONDS)
                .take(10)
                .map(aLong -> 10 - aLong), new Observer<Long>() {
            @Override
            public void onCompleted() {
                if(!isLogin)
                    close();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // isLogin is set so that onCompleted does not close the screen a second time.
                if (ConfigPreferences.getInstance().getBoolean("READ_UI_USER_IS_LOGIN") && MainActivity.sAcountInfoResult != null) {
                    ActionHelper.execute();
                    isLogin = true;
                    close();
                }
            }
        });
    }
    final void close(){
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Back uses the same close path, so it leaves without animation.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}

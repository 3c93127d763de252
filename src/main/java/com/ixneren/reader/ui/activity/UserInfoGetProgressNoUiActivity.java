/*
 * The screen is opened through startActivity with a flag, which initDatas reads back. configViews
 * then starts a poll that checks a static field every 500 ms, ten times. The isGot flag is shared
 * by onNext and onCompleted, so the action runs at most once and completion does not close a
 * second time. close finishes with no animation, and the back key goes through it too.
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
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.StatusBarUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

/**
 * Invisible step of an action chain: waits (about 5 s at most) for the account info that the
 * main screen loads into MainActivity.sAcountInfoResult, then runs the pending action and closes.
 */
public class UserInfoGetProgressNoUiActivity extends BaseActivity {
    public static final String HAS_NEXT_ACTION = "HAS_NEXT_ACTION";
    private boolean mHasNextAction;
    boolean isGot;

    public static void startActivity(Context context, boolean hasNextAction) {
        Intent intent = new Intent(context, UserInfoGetProgressNoUiActivity.class);
        intent.putExtra(HAS_NEXT_ACTION, hasNextAction);
        // An Application context has no task of its own, so NEW_TASK is needed; only the Activity
        // branch can cancel the opening animation.
        if (context instanceof ReaderApplication) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Full screen is set and then cleared again from the attributes, leaving the decor-view
        // flags to lay the content out under a transparent, light-styled status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        isNeedSetStatusBar = false;
        return R.layout.activity_no_ui;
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
        isGot = false;
        // The ten ticks arrive 500 ms apart, the last about 5 s after the start, and completion
        // follows the tenth.
        RxHelper.subscribeOnIoObserveMain(Observable.interval(500, TimeUnit.MILLISECONDS).take(10), new Observer<Long>() {
            @Override
            public void onCompleted() {
                // If the info never appeared within ten ticks, the screen closes without running
                // the action; if it was found, onNext has already closed it.
                if (!isGot)
                    close();
            }

            @Override
            public void onError(Throwable e) {
                // A timer error also closes the screen without running the action.
                close();
            }

            @Override
            public void onNext(Long aLong) {
                // Example: if the field turns non-null between the third and fourth tick, the
                // fourth tick, at about 2 s, runs the action and closes; any later tick sees isGot
                // and does nothing.
                if (!isGot && MainActivity.sAcountInfoResult != null) {
                    isGot = true;
                    ActionHelper.execute();
                    close();
                }
            }
        });
    }

    final void close() {
        finish();
        // Zero animations keep the hand-off invisible, matching the zero transition used in
        // startActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and closes without animation, and the pending action is
        // not run.
        close();
    }
}

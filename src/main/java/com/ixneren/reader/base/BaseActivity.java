/*
 * Abstract base activity that fixes the creation order for subclasses. It sets the layout, applies
 * status bar styling, builds a swipe-back layout, binds views with ButterKnife, injects the app
 * component, sets up the toolbar when the layout has one, and then calls initDatas and
 * configViews. It records the night mode preference at creation, and on resume it recreates itself
 * when that preference has changed. It also offers view-visibility helpers and a findViewById that
 * falls back to the swipe-back layout.
 */
package com.ixneren.reader.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.rxlife.RxAppCompatActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.exception.CrashHandler;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.view.CustomSwipeBackLayout;

public abstract class BaseActivity extends RxAppCompatActivity {

    public View decodeView;
    public Toolbar mCommonToolbar;
    public TextView tv_title;
    public boolean isLoadFinish; //数据是否加载完成
    public boolean networkAvailable;//网络状态
    private int mDefaultFragmentBackground = 0;
    public Context mContext;
    /**
     * Values above zero are applied as a solid color and 0 makes the bar transparent. The default
     * Color.BLACK is 0xFF000000, which is -16777216 as an int, so by default neither branch in
     * onCreate runs.
     */
    public int statusBarColor = Color.BLACK; //状态栏颜色，为0则全透明
    public View statusBarView = null;            //自定义的状态栏视图，如果设置为透明，则设置该View的背景
    public boolean isNeedSetStatusBar = true;

    /**
     * Night mode value read at the end of onCreate; onResume compares the current preference
     * against it.
     */
    private boolean mNowMode;
    private int mThemeId;
    protected CustomSwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout is created in onActivityCreate during onCreate and is attached here, after
        // the content view exists.
        mSwipeBackLayout.attachToActivity(this);
    }

    protected void hideStatusBar() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Setting FLAG_FULLSCREEN hides the system status bar; the custom bar view is made
        // transparent to match.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        if (statusBarView != null)
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
    }

    protected void showStatusBar() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN brings the bar back, and the custom bar view gets
        // statusBarColor again.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        if (statusBarView != null)
            statusBarView.setBackgroundColor(statusBarColor);
    }

    /**
     * 提供给子类的抽象方法
     *
     * @return 当前布局的id
     */
    public abstract int getLayoutId();

    /**
     * Called only when the layout contains R.id.toolbar, and before that toolbar becomes the
     * support action bar.
     */
    public abstract void initToolBar();

    /**
     * 初始化数据
     */
    public abstract void initDatas();

    /**
     * 配置View
     */
    public abstract void configViews();

    /**
     * 为子类提供的方法，可以直接使用里面提供的各个组件，用于做依赖注入等
     *
     * @param appComponent 全局的AppComponent
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        if (isNeedSetStatusBar) {//设置沉浸
            if (statusBarColor > 0) {
                StatusBarUtils.setColor(this, statusBarColor);
            } else if (statusBarColor == 0) {
                StatusBarUtils.setTransparent(this);
            }
        }
        StatusBarUtils.setStatusBarDarkFont(this, true);     //状态栏字体设置为深色

        // Must run before onPostCreate, which dereferences mSwipeBackLayout.
        onActivityCreate();
        this.mContext = this;
        networkAvailable = CrashHandler.getInstance().isNetworkAvailable(ReaderApplication.getInstance());
        // Binding needs the content view set at the start of onCreate.
        ButterKnife.bind(this);//绑定到布局文件
        setupActivityComponent(ReaderApplication.getInstance().getAppComponent());//传入全局的AppComponent
        mCommonToolbar = ButterKnife.findById(this, R.id.toolbar);
        tv_title = ButterKnife.findById(this, R.id.tv_title);
        // Layouts without R.id.toolbar skip initToolBar and keep the default action bar.
        if (mCommonToolbar != null) {
            initToolBar();
            setSupportActionBar(mCommonToolbar);
        }
        initDatas();
        configViews();

        mNowMode = ConfigPreferences.getInstance().getBoolean("isNight");
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean nightMode = ConfigPreferences.getInstance().getBoolean("isNight", false);
        // A change made elsewhere while this activity was in the background leads to setting the
        // app-wide default night mode and recreating, so the theme is applied again.
        if (nightMode != mNowMode) {
            if (ConfigPreferences.getInstance().getBoolean("isNight", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            recreate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        ButterKnife.unbind(this);           //解绑布局
        dismissDialog();
        // Replaces the content with an empty layout so the old view tree is detached from the
        // window.
        setContentView(R.layout.view_null);//退出时把布局清空
    }

    protected void gone(View... views) {
        // Null arrays, empty arrays and null entries are all skipped without error.
        if (views != null && views.length > 0) {//过滤null指针
            for (View v : views) {
                if (v != null) v.setVisibility(View.GONE);
            }
        }
    }

    protected void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) v.setVisibility(View.VISIBLE);
            }
        }
    }

    protected boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Override
    public View findViewById(int id) {
        // Views not found in the normal hierarchy are looked up inside the swipe-back layout, once
        // it exists.
        View v = super.findViewById(id);
        if (v == null && mSwipeBackLayout != null)
            return mSwipeBackLayout.findViewById(id);
        return v;
    }

    /**
     * Clears the window and decor backgrounds to transparent and creates a swipe-back layout that
     * fills its parent.
     */
    void onActivityCreate() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(null);
        mSwipeBackLayout = new CustomSwipeBackLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSwipeBackLayout.setLayoutParams(params);
    }

    public CustomSwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        // Valid only after onCreate, because mSwipeBackLayout is null until onActivityCreate runs.
        mSwipeBackLayout.setEnableGesture(enable);
    }

    public boolean swipeBackPriority() {
        // True when the fragment back stack holds zero or one entry, for example 1 → true and 2 →
        // false.
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    protected void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        mDefaultFragmentBackground = backgroundRes;
    }

    public int getDefaultFragmentBackground() {
        return mDefaultFragmentBackground;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // Any exception thrown by the superclass handler is swallowed, and the item is reported as
        // handled.
        try {
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
            return true;
        }
    }
}

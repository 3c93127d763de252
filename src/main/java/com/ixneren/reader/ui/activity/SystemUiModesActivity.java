/*
 * Full-screen activity that shows a ViewPager and lets the menu key toggle the status bar.
 * getLayoutId turns on the window's fullscreen flag. configViews hides the status bar, keeps the
 * decor view, attaches a status bar view and installs the pager adapter. hideStatusBar and
 * showStatusBar flip the fullscreen flag and keep isHidStatus in step, and onKeyDown reads that
 * flag to decide which way to switch. decodeView is only set in configViews, so onKeyDown depends
 * on configViews having run first.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemUiModesActivity extends BaseActivity {
    public final String TAG = SystemUiModesActivity.class.getSimpleName();
    private int index;
    private String bookId;
    private String title;
    /**
     * Starts true because the window begins fullscreen; onKeyDown reads it to choose the direction
     * of the next toggle.
     */
    private boolean isHidStatus = true;
    private View decodeView;
    protected int statusBarColor = Color.TRANSPARENT;
    protected View statusBarView = null;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments;
    List<View> views;
    private int mIndex;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SystemUiModesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.system_ui_modes;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // ORs in only the fullscreen bit so every other window flag on attrs keeps its value;
        // setAttributes then applies the changed copy to the window.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
        }
        isHidStatus = true;
    }

    @Override
    protected void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Masks out only the fullscreen bit, leaving all other window flags as they were.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        if (statusBarView != null) {
            // With the default TRANSPARENT value the bar shows whatever content is laid out
            // beneath it.
            statusBarView.setBackgroundColor(statusBarColor);
        }
        isHidStatus = false;
    }

    /**
     * Builds one pager page from a drawable resource, stretched with FIT_XY to fill the container
     * whatever its aspect ratio.
     */
    private ImageView buildImageView(int background) {
        ImageView v = new ImageView(this);
        v.setImageResource(background);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }

    private void guide() {
        views = new ArrayList<View>();

        mIndex = 0;
        // Each page object is the View itself, which is why isViewFromObject compares by identity
        // and instantiateItem returns the view it added; pages come only from the views list.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed by returning true; every other key is passed to the base class.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (isHidStatus) {
                showStatusBar();
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE keeps the content laid out behind the
                // status bar, so showing the bar overlays the content instead of pushing it down.
                decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                isHidStatus = false;
            } else {
                hideStatusBar();
                isHidStatus = true;
                // Adds hidden status and navigation bars and immersive mode to the same layout
                // flags used when showing.
                decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
                decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        hideStatusBar();
        decodeView = getWindow().getDecorView();
        // TRANSPARENT is the field's initial value, so this branch runs unless a subclass changes
        // statusBarColor; a value of -1 skips both branches and leaves statusBarView null, and
        // then hideStatusBar and showStatusBar recolor nothing.
        if (statusBarColor == Color.TRANSPARENT) {
            statusBarView = StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        } else if (statusBarColor != -1) {
            statusBarView = StatusBarUtils.setStatusBarColor(this, statusBarColor);
        }
        guide();
    }
}

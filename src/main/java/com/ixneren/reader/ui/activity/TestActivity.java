/*
 * Deprecated test screen for status bar handling. getLayoutId puts the window into fullscreen.
 * configViews attaches a mostly opaque black status bar view and shows the bar with the content
 * laid out beneath it. The open and close view handlers hide and show the bar again. finish clears
 * the fullscreen flag before the activity closes.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.utils.StatusBarUtils;

@Deprecated
public class TestActivity extends BaseActivity {
    public final String TAG = TestActivity.class.getSimpleName();
    public static final String INTENT_INDEX = "index";
    public static final String INTENT_ID = "bookId";
    public static final String INTENT_TITLE = "title";
    private int index;
    private String bookId;
    private String title;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    public void open(View view){
        hideStatusBar();
    }
    public void close(View view){
        showStatusBar();
        // Keeps the content laid out behind the status bar, so showing the bar does not shift the
        // layout.
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        // Clears the inherited isNeedSetStatusBar flag; configViews attaches its own status bar
        // view instead.
        isNeedSetStatusBar =false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_test;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        decodeView = getWindow().getDecorView();
        // ARGB literal: alpha 0xcc, which is 204 of 255 or about 80 percent, over black.
        statusBarColor=0xcc000000;
        statusBarView = StatusBarUtils.setStatusBarColor(this,statusBarColor);
        showStatusBar();
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void finish() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.finish();
    }
}

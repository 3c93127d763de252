/*
 * An activity with no content: it returns layout id 0, skips component injection and leaves its
 * setup hooks empty. initToolBar only clears the toolbar title, and startActivity launches it with
 * a plain intent.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;

/**
 * 空页面，什么都没有
 */
public class EmptyActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context,EmptyActivity.class));

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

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

    }

}

package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;

/**
 * This page only sets its title; the extras that startActivity passes are never read.
 */
@Deprecated
public class PayActivity extends BaseActivity {

    /**
     * These keys must match what startActivity puts into the intent.
     */
    public static final String INTENT_ID = "bookId";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_INDEX = "index";

    public final String TAG = PayActivity.class.getSimpleName();

    private String bookId;
    private String title;
    private int index;

    public static void startActivity(Context context, String bookId, String title, int index) {
        context.startActivity(new Intent(context, PayActivity.class)
                .putExtra(INTENT_ID, bookId)
                .putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("充值页面");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
    }
}

/*
 * Displays one notice whose title, time and body arrive only as string extras. startActivity packs
 * them under the EXTRA_ keys, and configViews reads them back into the three bound TextViews.
 * There is no presenter and no request, and initDatas has nothing to do.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;

/**
 * One notice: its title, time and words, as the notice list or a notice link (NoticeRouter)
 * hands them over in the intent.
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * These keys are public so that other screens can build the same intent; a caller must put
     * each value under exactly these names.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_CONTENT = "content";

    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_notice_time)
    TextView tv_notice_time;
    @Bind(R.id.tv_notice_content)
    TextView tv_notice_content;

    public static void startActivity(Context context, String title, String time, String content) {
        context.startActivity(new Intent(context, NoticeDetailActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TIME, time)
                .putExtra(EXTRA_CONTENT, content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("公告详情");
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // A missing extra comes back as null, which the TextView shows as empty text.
        tv_notice_title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        tv_notice_time.setText(getIntent().getStringExtra(EXTRA_TIME));
        tv_notice_content.setText(getIntent().getStringExtra(EXTRA_CONTENT));
    }
}

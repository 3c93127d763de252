/*
 * Shows one message, found by the id passed under EXTRA_MSG_ID. configViews hides the link view
 * and asks the presenter for the detail. showMessageDetail fills in title, time and content. Only
 * when the detail has a url does it show the link and set it to open that url in WebViewActivity.
 * Failures and completion change nothing on screen.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyMessageDetailResult;
import com.ixneren.reader.ui.contract.MyMessageDetailContract;
import com.ixneren.reader.ui.presenter.MyMessageDetailPresenter;
import com.ixneren.reader.utils.ClickUtils;

import javax.inject.Inject;

/**
 * One message, loaded by its id (which reads it): title, time and words, and its link when it has
 * one.
 */
public class MyMessageDetailActivity extends BaseActivity implements MyMessageDetailContract.View {

    /**
     * The Intent extra key under which startActivity passes the message id that configViews reads
     * back.
     */
    public static final String EXTRA_MSG_ID = "msg_id";

    @Inject
    MyMessageDetailPresenter mPresenter;

    @Bind(R.id.tv_msg_title)
    TextView tv_msg_title;
    @Bind(R.id.tv_msg_time)
    TextView tv_msg_time;
    @Bind(R.id.tv_msg_content)
    TextView tv_msg_content;
    @Bind(R.id.tv_msg_link)
    TextView tv_msg_link;

    public static void startActivity(Context context, String msgId) {
        context.startActivity(new Intent(context, MyMessageDetailActivity.class).putExtra(EXTRA_MSG_ID, msgId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("消息详情");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // The link starts hidden so it appears only for a detail with a url; nothing else in this
        // class hides it again.
        tv_msg_link.setVisibility(View.GONE);
        // The presenter's second argument reaches the server as the access token.
        mPresenter.getMessageDetail(getIntent().getStringExtra(EXTRA_MSG_ID), ReaderApplication.getInstance().getToken());
    }

    @Override
    public void showMessageDetail(MyMessageDetailResult result) {
        // A missing result or data leaves the views as the layout set them, with the link still
        // hidden.
        if (result == null || result.data == null) {
            return;
        }
        MyMessageDetailResult.MyMessageDetail detail = result.data;
        tv_msg_title.setText(detail.title);
        tv_msg_time.setText(detail.created_at);
        tv_msg_content.setText(detail.content);
        if (!TextUtils.isEmpty(detail.url)) {
            tv_msg_link.setVisibility(View.VISIBLE);
            // The lambda captures this detail's url for the click.
            ClickUtils.setThrottledClickListener(tv_msg_link, view -> WebViewActivity.startActivity(mContext, detail.url));
        }
    }

    /**
     * An error leaves the screen without the message, and nothing is reported.
     */
    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

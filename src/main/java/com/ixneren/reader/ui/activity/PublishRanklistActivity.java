/*
 * Hosts a single rank list fragment in content_frame. The fragment is configured from the intent's
 * type, child id and time, and the toolbar title comes from the title extra. The injected
 * RankListPresenter is only detached, in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.fragment.RankListMaleFragment;
import com.ixneren.reader.ui.presenter.RankListPresenter;

import javax.inject.Inject;

public class PublishRanklistActivity extends BaseActivity {

    public static final String INTENT_ID = "type";
    public static final String INTENT_TITLE = "title";
    public static final String CHILD_ID = "site";
    public static final String INTENT_TIME = "time";

    private int type;
    private int mChildId = 0;
    private String mTitle;
    private int time;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    RankListPresenter rankListPresenter;

    /**
     * Neither starter sets INTENT_TIME, so these calls read time as 0; this one also omits the
     * child id, which then reads as -1.
     */
    public static void startActivity(Context context, int type, String title) {
        context.startActivity(new Intent(context, PublishRanklistActivity.class)
                .putExtra(INTENT_ID, type)
                .putExtra(INTENT_TITLE, title));
    }

    public static void startActivity(Context context, int type, String title, int childID) {
        context.startActivity(new Intent(context, PublishRanklistActivity.class)
                .putExtra(INTENT_ID, type)
                .putExtra(INTENT_TITLE, title)
                .putExtra(CHILD_ID, childID));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rankListPresenter != null) {
            rankListPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_ranklist;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
    }


    @Override
    public void initDatas() {
        // Missing extras default to type 1, child id -1 and time 0.
        type = getIntent().getIntExtra(INTENT_ID, 1);
        mChildId = getIntent().getIntExtra(CHILD_ID, -1);
        time = getIntent().getIntExtra(INTENT_TIME, 0);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        tv_title.setText(mTitle);
    }

    /**
     * TargetApi only tells lint to allow API 23 calls; it does not limit the versions this runs
     * on.
     */
    @TargetApi(23)
    @Override
    public void configViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added only when the container holds none, so a fragment restored
        // after recreation is kept instead of being stacked with a new one.
        ft.add(R.id.content_frame, RankListMaleFragment.newInstance(type, mChildId,time,-1));
        // commit is asynchronous, so the fragment attaches after this method returns.
        ft.commit();
    }
}

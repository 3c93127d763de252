/*
 * Shows an author's page full screen under a toolbar that starts transparent. configViews reads
 * the author id from the intent, installs a refresh listener that asks the presenter for author
 * info, and fires it once. The presenter answers with showBookAuthor, which builds a new adapter
 * and sets or clears a BenefitPackage. It also answers with showError or complete, which both stop
 * the spinner. A scroll listener gives the toolbar a background and title once the first child
 * scrolls under it, and a LoginEndEvent triggers another request.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AuthorPageData;
import com.ixneren.reader.support.LoginEndEvent;
import com.ixneren.reader.ui.adapter.AuthorPageRecyclerViewAdapter;
import com.ixneren.reader.ui.contract.AuthorPageContract;
import com.ixneren.reader.ui.dialog.BenefitPackage;
import com.ixneren.reader.ui.presenter.AuthorPagePresenter;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.StatusBarUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AuthorPageActivity extends BaseFullScreenActivity implements AuthorPageContract.View {

    /**
     * Extra keys written by startActivity and read back in configViews.
     */
    public static final String INTENT_ID = "authorId";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_INDEX = "index";

    @Inject
    AuthorPagePresenter authorPagePresenter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String authorId;
    private String title;
    private int index;

    /**
     * Kept in a field so configViews can both register it with the SwipeRefreshLayout and call it
     * directly for the first load.
     */
    private SwipeRefreshLayout.OnRefreshListener listener;
    /**
     * Created on the first response with a non-empty horn_id list, then reused and cleared by
     * later responses.
     */
    private BenefitPackage benefitPackage;

    public static void startActivity(Context context, String authorId, String title, int index) {
        context.startActivity(new Intent(context, AuthorPageActivity.class)
                .putExtra(INTENT_ID, authorId)
                .putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_INDEX, index)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_page;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.titlebar_back_white_icon);
        tv_title.setText("");
    }

    @Override
    public void initDatas() {
        // Paired with unregister in onDestroy; without this registration LoginEndFinish would
        // never be called.
        EventBus.getDefault().register(this);
        authorPagePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (authorPagePresenter != null) {
            authorPagePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void configViews() {
        super.configViews();

        authorId = getIntent().getStringExtra(INTENT_ID);
        title = getIntent().getStringExtra(INTENT_TITLE);
        index = getIntent().getIntExtra(INTENT_INDEX, 0);
        decodeView = getWindow().getDecorView();
        // A color int of 0 is fully transparent. With the layout-fullscreen flag, content is laid
        // out behind the status bar.
        statusBarColor = 0;
        statusBarView = StatusBarUtils.createStatusBarView(this, statusBarColor);
        showStatusBar();
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        listener = () -> authorPagePresenter.getAuthorInfo(authorId);
        swipeRefreshLayout.setOnRefreshListener(listener);
        // Posted so it runs after the view is attached. If a response has already set
        // isLoadFinish, the spinner is not turned on at all.
        swipeRefreshLayout.post(() -> {
            if (!isLoadFinish)
                swipeRefreshLayout.setRefreshing(true);
        });
        //第一次进入，显示
        listener.onRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with a 600 px first child and a 150 px toolbar, the toolbar gets its
                // background and title once offset reaches 450, and loses them again below 450.
                int offset = ReaderUtils.getScrollOffset(recyclerView);
                int height = recyclerView.getChildAt(0).getHeight();
                int toolbarHeight = mCommonToolbar.getHeight();

                if (offset >= height - toolbarHeight) {
                    // The null background serves as the state flag, so the resource and title
                    // change only on a transition, not on every scroll event.
                    if (mCommonToolbar.getBackground() == null) {
                        mCommonToolbar.setBackgroundResource(R.color.common_bg);
                        tv_title.setText("作者主页");
                    }
                } else {
                    if (mCommonToolbar.getBackground() != null) {
                        mCommonToolbar.setBackground(null);
                        tv_title.setText("");
                    }
                }

            }
        });
    }

    @Override
    public void showBookAuthor(AuthorPageData authorInfoData) {
        // A new adapter per response replaces the whole page, whether after the first load, a
        // pull-to-refresh or a login event.
        recyclerView.setAdapter(new AuthorPageRecyclerViewAdapter(mContext, authorInfoData));

        // 添加福利
        if (authorInfoData.fuli_info != null && authorInfoData.fuli_info.horn_id != null){
            // A non-empty horn_id list sets the package data, with the author's uid converted to a
            // string. A null or empty list only clears an existing package and never creates one.
            if (authorInfoData.fuli_info.horn_id.size() > 0) {
                if (benefitPackage == null) {
                    benefitPackage = new BenefitPackage(this);
                }
                benefitPackage.setData(2, "" + authorInfoData.author_info.uid, authorInfoData.fuli_info.horn_id);
            } else {
                if (benefitPackage != null) {
                    benefitPackage.clear();
                }
            }
        } else {
            if (benefitPackage != null) {
                benefitPackage.clear();
            }
        }
    }

    @Override
    public void showError(Exception e) {
        // Both showError and complete set isLoadFinish, so the posted startup check cannot restart
        // the spinner after a response.
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEndFinish(LoginEndEvent event) {
        authorPagePresenter.getAuthorInfo(authorId);
    }
}

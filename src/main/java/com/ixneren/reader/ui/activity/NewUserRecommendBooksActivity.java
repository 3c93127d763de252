/*
 * Fetches the new-user book recommendations once and shows them in a ViewPager through
 * NewUserGiftPagerAdapter. configViews creates the adapter and sets it on the pager before asking
 * the presenter, so the adapter exists when showRecommendBooks hands it the list. A non-empty
 * title from the server replaces the toolbar title.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.ui.adapter.NewUserGiftPagerAdapter;
import com.ixneren.reader.ui.contract.NewUserRecommendBooksContract;
import com.ixneren.reader.ui.presenter.NewUserRecommendBooksPresenter;

import javax.inject.Inject;

/**
 * 新手推荐: the books the server recommends to a new user, one page each; tapping a book opens its
 * detail page and closes this screen.
 */
public class NewUserRecommendBooksActivity extends BaseActivity implements NewUserRecommendBooksContract.View {

    @Inject
    NewUserRecommendBooksPresenter mPresenter;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created in configViews and kept, so each answer goes to the same adapter the pager already
     * holds.
     */
    private NewUserGiftPagerAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewUserRecommendBooksActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newuser_recommend_books;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("新手推荐");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        mAdapter = new NewUserGiftPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mPresenter.getRecommendBooks();
    }

    @Override
    public void showRecommendBooks(RecommendBooksBean result) {
        // An answer missing data or its lists is ignored, leaving the pager and the title as they
        // were.
        if (result == null || result.data == null || result.data.lists == null) {
            return;
        }
        // The server's title wins only when it is non-empty; otherwise the title set in
        // initToolBar stays.
        if (!TextUtils.isEmpty(result.data.title) && tv_title != null) {
            tv_title.setText(result.data.title);
        }
        mAdapter.setData(result.data.lists);
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Skips detaching when injection never set mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.ui.adapter.BookListAdapter;
import com.ixneren.reader.ui.contract.BookListContract;
import com.ixneren.reader.ui.presenter.BookListPresenter;

import javax.inject.Inject;

/**
 * 专题: the bookstore's topics; a tap opens the topic's page, with its share data when it has
 * some ("share" = "1").
 */
public class BookListActivity extends BaseRVActivity<BookListResult.BookListData> implements BookListContract.View {

    @Inject
    BookListPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BookListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.book_list_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookListAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getBookList();
    }

    @Override
    public void showBookList(BookListResult result) {
        mAdapter.clear();
        mAdapter.addAll(result.data);
    }

    @Override
    public void onItemClick(int position) {
        BookListResult.BookListData item = mAdapter.getItem(position);
        if ("1".equals(item.share)) {
            WebShareMode shareMode = new WebShareMode();
            shareMode.share = item.share;
            shareMode.shareUrl = item.shareUrl;
            shareMode.sharetitle = item.sharetitle;
            shareMode.sharecontent = item.sharecontent;
            shareMode.shareicon = item.shareicon;
            shareMode.shareTips = item.shareTips;
            WebViewActivity.startShareActivity(mContext, item.url, shareMode);
        } else {
            WebViewActivity.startActivity(mContext, item.url);
        }
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

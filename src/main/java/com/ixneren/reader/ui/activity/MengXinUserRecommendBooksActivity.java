/*
 * Shows a list of recommended books. initDatas reads the day; configViews installs
 * RecommendBooksAdapter and calls onRefresh, which asks the presenter for that day's books. The
 * presenter answers through showRecommendBooks, which replaces the list. It also answers through
 * showError, which shows the error view, and complete, which stops the refresh spinner.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.RecommendBooks;
import com.ixneren.reader.ui.contract.MengXinUserRecommendBooksContract;
import com.ixneren.reader.ui.presenter.MengXinUserRecommendBooksPresenter;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import javax.inject.Inject;

/**
 * 萌新推荐: the books recommended to a new user on the day given by the "day" extra (1 when
 * absent); tapping one opens its detail page.
 */
public class MengXinUserRecommendBooksActivity extends BaseRVActivity<RecommendBooks.Book>
        implements MengXinUserRecommendBooksContract.View {

    public static final String INTENT_DAY = "day";

    @Inject
    MengXinUserRecommendBooksPresenter mPresenter;

    private int mDay;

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
        tv_title.setText("萌新推荐");
    }

    @Override
    public void initDatas() {
        // A missing extra gives day 1.
        mDay = getIntent().getIntExtra(INTENT_DAY, 1);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(RecommendBooksAdapter.class, true, false);
        // First load; later refreshes go through the same method.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The base onRefresh runs before the request.
        super.onRefresh();
        mPresenter.getRecommendBooks(mDay);
    }

    @Override
    public void onItemClick(int position) {
        RecommendBooks.Book book = mAdapter.getItem(position);
        // A null item opens nothing.
        if (book != null) {
            BookDetailActivity.startActivity(mContext, book.book_id, book.book_name, 1);
        }
    }

    @Override
    public void showRecommendBooks(RecommendBooks result) {
        // Cleared first, so a null result or null data leaves an empty list rather than the old
        // books.
        mAdapter.clear();
        if (result != null && result.data != null) {
            mAdapter.addAll(result.data);
        }
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the refresh spinner.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached only if injection set it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * One row a book: its cover, name and how many have read it.
     */
    public static class RecommendBooksAdapter extends BaseRecyclerAdapter<RecommendBooks.Book> {

        public RecommendBooksAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<RecommendBooks.Book>(parent, R.layout.item_mengxin_recommend_book) {
                @Override
                public void setData(RecommendBooks.Book book) {
                    super.setData(book);
                    // The base setData runs first, then the row's views are filled; a book with
                    // total_click 1200 ends with "1200人在读".
                    holder.setImageUrl(R.id.iv_cover, book.cover, R.drawable.default_cover_h)
                            .setText(R.id.tv_title, book.book_name)
                            .setText(R.id.tv_content, book.total_click + "人在读");
                }
            };
        }
    }
}

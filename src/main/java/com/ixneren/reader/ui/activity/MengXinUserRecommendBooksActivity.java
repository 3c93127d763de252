package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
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
 * 萌新推荐: books recommended after a book, each with how often it was read; a tap opens the
 * book.
 */
public class MengXinUserRecommendBooksActivity extends BaseRVActivity<RecommendBooks.Book>
        implements MengXinUserRecommendBooksContract.View {

    private static final String INTENT_BOOK_ID = "bookId";

    @Inject
    MengXinUserRecommendBooksPresenter mPresenter;

    public static void startActivity(Context context, int bookId) {
        context.startActivity(new Intent(context, MengXinUserRecommendBooksActivity.class).putExtra(INTENT_BOOK_ID, bookId));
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
        tv_title.setText(R.string.new_user_recommend_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(BooksAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getRecommendBooks(getIntent().getIntExtra(INTENT_BOOK_ID, 0));
    }

    @Override
    public void showRecommendBooks(RecommendBooks result) {
        mRecyclerView.setRefreshing(false);
        mAdapter.clear();
        if (result != null && result.data != null) {
            mAdapter.addAll(result.data);
        }
    }

    @Override
    public void onItemClick(int position) {
        RecommendBooks.Book book = mAdapter.getItem(position);
        BookDetailActivity.startActivity(mContext, book.book_id, book.book_name, 1);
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

    /** A book: cover, name and how many have read it. */
    public static class BooksAdapter extends BaseRecyclerAdapter<RecommendBooks.Book> {

        public BooksAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<RecommendBooks.Book>(parent, R.layout.item_recommend_book) {
                @Override
                public void setData(RecommendBooks.Book book) {
                    super.setData(book);
                    setImageUrl(R.id.iv_cover, book.cover, R.drawable.default_cover);
                    setText(R.id.tv_bookname, book.book_name);
                    setText(R.id.tv_author, "");
                    setText(R.id.tv_intro, getContext().getString(R.string.recommend_book_clicks, book.total_click));
                }
            };
        }
    }
}

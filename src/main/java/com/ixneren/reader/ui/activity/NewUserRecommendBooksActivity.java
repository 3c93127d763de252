package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.ui.contract.NewUserRecommendBooksContract;
import com.ixneren.reader.ui.presenter.NewUserRecommendBooksPresenter;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import javax.inject.Inject;

/**
 * 新人推荐: the books the server recommends to a new user, under the list's title; a tap opens
 * the book.
 */
public class NewUserRecommendBooksActivity extends BaseRVActivity<RecommendBooksBean.BookData.Book>
        implements NewUserRecommendBooksContract.View {

    @Inject
    NewUserRecommendBooksPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewUserRecommendBooksActivity.class));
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
        mPresenter.getRecommendBooks();
    }

    @Override
    public void showRecommendBooks(RecommendBooksBean result) {
        mRecyclerView.setRefreshing(false);
        mAdapter.clear();
        if (result != null && result.data != null) {
            if (result.data.title != null) {
                tv_title.setText(result.data.title);
            }
            if (result.data.lists != null) {
                mAdapter.addAll(result.data.lists);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        RecommendBooksBean.BookData.Book book = mAdapter.getItem(position);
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

    /** A book: cover, name, author and the recommendation. */
    public static class BooksAdapter extends BaseRecyclerAdapter<RecommendBooksBean.BookData.Book> {

        public BooksAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<RecommendBooksBean.BookData.Book>(parent, R.layout.item_recommend_book) {
                @Override
                public void setData(RecommendBooksBean.BookData.Book book) {
                    super.setData(book);
                    setImageUrl(R.id.iv_cover, book.cover, R.drawable.default_cover);
                    setText(R.id.tv_bookname, book.book_name);
                    setText(R.id.tv_author, book.author_name);
                    setText(R.id.tv_intro, book.recommend);
                }
            };
        }
    }
}

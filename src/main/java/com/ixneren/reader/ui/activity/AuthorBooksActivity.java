/*
 * Shows one author's books in a RecyclerView. initDatas reads the author id from the intent and
 * attaches the injected presenter. configViews builds the adapter and asks the presenter for that
 * author's books, which arrive in showAuthorBooks. Both onItemClick overloads and complete do
 * nothing, and the presenter is detached in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.common.OnRvItemClickListener;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AuthorBooksData;
import com.ixneren.reader.ui.adapter.AuthorBooksListAdapter;
import com.ixneren.reader.ui.contract.AuthorBooksContract;
import com.ixneren.reader.ui.presenter.AuthorBooksPresenter;

import javax.inject.Inject;

/**
 * 作者页全部作品
 */
@Deprecated
public class AuthorBooksActivity extends BaseRVActivity<AuthorBooksData.Book> implements OnRvItemClickListener<AuthorBooksData.Book>, AuthorBooksContract.View {

    /**
     * Intent extra key; startActivity writes the long id under it and initDatas reads it back.
     */
    private static final String INTENT_ID = "id";

    /**
     * Holds 0 when the intent has no id, and that 0 is passed to the presenter unchanged.
     */
    private long authorId;

    public static void startActivity(Context context, long id) {
        context.startActivity(new Intent(context, AuthorBooksActivity.class)
                .putExtra(INTENT_ID, id)
        );
    }

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    AuthorBooksPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_books;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("全部作品");
    }

    @Override
    public void initDatas() {
        // configViews requests the books using authorId, so this read must happen before
        // configViews.
        authorId = getIntent().getLongExtra(INTENT_ID, 0);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // The list loads once: this class overrides neither onRefresh nor onLoadMore.
        initAdapter(AuthorBooksListAdapter.class, false, false);
        mPresenter.getAuthorBooks(authorId);
    }

    @Override
    public void showError(Exception e) {
        // Failures are handed to the base class's loaddingError; no retry is made here.
        loaddingError();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showAuthorBooks(AuthorBooksData booksData) {
        // Appends without clearing, so a second response would place its books after the first
        // batch.
        mAdapter.addAll(booksData.books);
    }

    @Override
    public void onItemClick(View view, int position, AuthorBooksData.Book data) {

    }
}

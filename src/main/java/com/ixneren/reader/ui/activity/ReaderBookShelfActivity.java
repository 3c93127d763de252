/*
 * Shows all books on a user's shelf in a recycler view and opens a book's detail page when an
 * entry is tapped. initDatas reads the user id from the intent extra and attaches this activity to
 * the injected presenter. configViews builds the adapter and requests that user's shelf, so it
 * depends on initDatas having run. Results arrive through showReaderBookshelf, failures through
 * showError, and onDestroy detaches the presenter.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.ReaderBookshelfData;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.ui.adapter.ReaderBookshelfListAdapter;
import com.ixneren.reader.ui.contract.ReaderBookshelfContract;
import com.ixneren.reader.ui.presenter.ReaderBookshelfPresenter;

import javax.inject.Inject;

public class ReaderBookShelfActivity extends BaseRVActivity<ReaderPageData.Shelf> implements ReaderBookshelfContract.View{

    private static final String INTENT_ID = "userId";
    private long userId;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Inject
    ReaderBookshelfPresenter mPresenter;

    public static void startActivity(Context context, long userId) {
        context.startActivity(new Intent(context, ReaderBookShelfActivity.class).putExtra(INTENT_ID, userId));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject presenter field. initDatas and configViews both call mPresenter, so
        // this injection must happen before either of them.
        appComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }
    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("全部书籍");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_similar_book;
    }

    @Override
    public void initDatas() {
        // Reads the extra stored by startActivity; a launch without it leaves the user id at 0.
        userId = getIntent().getLongExtra(INTENT_ID, 0);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(ReaderBookshelfListAdapter.class, false, false);
        mPresenter.getReaderBookshelf(userId);
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
    }

    @Override
    public void onItemClick(int position) {

        ReaderPageData.Shelf shleaf =  mAdapter.getItem(position);
        // The shelf entry's numeric book id is turned into a string by concatenation for
        // BookDetailActivity.
        BookDetailActivity.startActivity(mContext, "" + shleaf.bid, shleaf.bookName, 1);
    }

    @Override
    public void showReaderBookshelf(ReaderBookshelfData data) {
        mAdapter.addAll(data.shelfList);
    }
}

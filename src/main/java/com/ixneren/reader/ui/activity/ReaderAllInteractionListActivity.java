/*
 * Lists a user's interaction records in a recycler view and opens a book's detail page when a
 * record is tapped. initDatas reads the user id from the intent extra and attaches this activity
 * to the injected presenter. configViews builds the adapter and asks the presenter for that user's
 * list, so it depends on initDatas having run. Results come back through
 * showReaderInteractionList, failures through showError, and onDestroy detaches the presenter.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.InteractionListData;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.ui.adapter.ReaderInteractionListAdapter;
import com.ixneren.reader.ui.contract.ReaderInteractionListContract;
import com.ixneren.reader.ui.presenter.ReaderInterationListPresenter;

import javax.inject.Inject;

public class ReaderAllInteractionListActivity extends BaseRVActivity<ReaderPageData.Content> implements ReaderInteractionListContract.View{

    private static final String INTENT_ID = "userId";
    private long userId;
    private long pageId = 0;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Inject
    ReaderInterationListPresenter mPresenter;

    public static void startActivity(Context context, long userId) {
        context.startActivity(new Intent(context, ReaderAllInteractionListActivity.class).putExtra(INTENT_ID, userId));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Lets the app component fill the @Inject presenter field. initDatas and configViews both
        // call mPresenter, so this injection must happen before either of them.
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
        tv_title.setText("交互记录");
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
        initAdapter(ReaderInteractionListAdapter.class, false, false);
        mPresenter.getReaderInteractionLIst(userId);
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
    }

    @Override
    public void showReaderInteractionList(InteractionListData data) {
        mAdapter.addAll(data.interList);
    }

    @Override
    public void onItemClick(int position) {

        // The record's numeric book id is turned into a string by concatenation before it is
        // passed to BookDetailActivity.
        ReaderPageData.Content content =  mAdapter.getItem(position);
        BookDetailActivity.startActivity(mContext, "" + content.bid, content.bookName, 1);
    }
}

/*
 * Shows a paged list of featured books. configViews sets up the adapter and calls onRefresh, which
 * resets to page 1, clears the list and requests that page; onLoadMore asks for the next page.
 * Results are appended in showJingxuanBooks, and tapping an item opens its book detail screen.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.JingxuanBooksData;
import com.ixneren.reader.ui.adapter.JingXuanBooksListAdapter;
import com.ixneren.reader.ui.contract.JingxuanBooksContract;
import com.ixneren.reader.ui.presenter.JingxuanBooksPresenter;

import javax.inject.Inject;

public class JingXuanBooksActivity extends BaseRVActivity<JingxuanBooksData.DataBean> implements JingxuanBooksContract.View {

    /**
     * Page last requested; onRefresh resets it to 1, and showError steps it back so a failed page
     * is asked for again.
     */
    private int page;

    @Inject
    JingxuanBooksPresenter mPresenter;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, JingXuanBooksActivity.class);
        context.startActivity(intent);
    }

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
        tv_title.setText("精选推荐");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        mPresenter.getJingxuanBooks(page);
    }

    @Override
    public void configViews() {
        // The adapter is created by the base class and stored in mAdapter, which onRefresh below
        // relies on.
        initAdapter(JingXuanBooksListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Clearing first means the page 1 result replaces the old list instead of being appended
        // to it.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getJingxuanBooks(page);
    }

    @Override
    public void showError(Exception e) {
        // Stepping back keeps the next load-more on the failed page: with page 3 failing, page
        // becomes 2 and the next load asks for 3 again. Page never drops below 1.
        if (page > 1) {
            page--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        JingxuanBooksData.DataBean item = mAdapter.getItem(position);
        BookDetailActivity.startActivity(mContext, item.book_id + "", item.book_name, 1);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void showJingxuanBooks(JingxuanBooksData data) {
        // Pages are appended, so any replacing must be done by onRefresh before the request is
        // made.
        mAdapter.addAll(data.data);
    }
}

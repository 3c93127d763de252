/*
 * Builds the sale page from one FinishedBookResult. Each non-empty shelf becomes one adapter row,
 * and every book on it is tagged with the view type the adapter draws it with. onRefresh requests
 * page 1 through FinishedBooksPresenter, showFinishedBooksInfo rebuilds and replaces all rows, and
 * complete or showError end the refresh.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.ui.adapter.FinishedBooksAdapter;
import com.ixneren.reader.ui.contract.FinishedBooksContract;
import com.ixneren.reader.ui.presenter.FinishedBooksPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 单本特卖: the finished books on sale, a row for each of the server's shelves (banner,
 * time-limited sale, price zones, bestsellers).
 */
public class FinishedBooksActivity extends BaseRVActivity<List<FinishedBookResult.DataBean.BookInfo>> implements FinishedBooksContract.View {

    @Inject
    FinishedBooksPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FinishedBooksActivity.class));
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
        tv_title.setText(R.string.finished_books_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(FinishedBooksAdapter.class, true, false);
        // Removes the item decorations the base list adds, so rows are drawn without them.
        mRecyclerView.removeAllItemDecoration();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Always page 1, so each refresh reloads the whole page instead of appending.
        mPresenter.getFinishedBooksInfo(1);
    }

    /**
     * Each shelf becomes a row of the kind the adapter draws it as.
     */
    @Override
    public void showFinishedBooksInfo(FinishedBookResult bean) {
        // Rows are added in a fixed order: banner, sale, the three price shelves, then the four
        // themed shelves. A null data gives an empty list, which clears the page.
        List<List<FinishedBookResult.DataBean.BookInfo>> rows = new ArrayList<>();
        if (bean.data != null) {
            addRow(rows, bean.data.banner, FinishedBooksAdapter.TYPE_BANNER);
            addRow(rows, bean.data.sale, FinishedBooksAdapter.TYPE_TIME_LIMITE);
            // Three shelves share TYPE_PRICE and four share TYPE_SALE, so the same row layout
            // repeats for each of them.
            addRow(rows, bean.data.kb100, FinishedBooksAdapter.TYPE_PRICE);
            addRow(rows, bean.data.kb500, FinishedBooksAdapter.TYPE_PRICE);
            addRow(rows, bean.data.kb1000, FinishedBooksAdapter.TYPE_PRICE);
            addRow(rows, bean.data.publish, FinishedBooksAdapter.TYPE_SALE);
            addRow(rows, bean.data.film, FinishedBooksAdapter.TYPE_SALE);
            addRow(rows, bean.data.classical, FinishedBooksAdapter.TYPE_SALE);
            addRow(rows, bean.data.youth, FinishedBooksAdapter.TYPE_SALE);
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
    }

    private static void addRow(List<List<FinishedBookResult.DataBean.BookInfo>> rows, List<FinishedBookResult.DataBean.BookInfo> shelf, int type) {
        // Null or empty shelves add no row. For example, a response with only banner and sale
        // filled gives two rows.
        if (shelf != null && !shelf.isEmpty()) {
            for (FinishedBookResult.DataBean.BookInfo info : shelf) {
                // The type is stored on every book in the shelf, not once per row.
                info.type = type;
            }
            // The shelf list itself becomes the row, so the row holds the same BookInfo objects
            // that were just tagged.
            rows.add(shelf);
        }
    }

    @Override
    public void onItemClick(int position) {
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

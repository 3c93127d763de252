/*
 * Shows the discover page's book deal sections as a list whose rows are each a whole list of
 * BookInfo. A request starts on pull-to-refresh or when the fragment becomes visible with an empty
 * adapter, both calling getFinishedBooksInfo(1). showFinishedBooksInfo turns the response into
 * rows, marks the first book of each section with a title and a type number, and ends with a
 * footer row. onDestroy detaches the presenter and calls the adapter's removeHandler.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v4.content.ContextCompat;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.ui.adapter.DisCoverGoodBooksAdapter;
import com.ixneren.reader.ui.contract.FinishedBooksContract;
import com.ixneren.reader.ui.presenter.FinishedBooksPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverGoodBooksFragment extends BaseRVFragment<FinishedBooksPresenter, List<FinishedBookResult
        .DataBean.BookInfo>>

        implements FinishedBooksContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_goodbooks;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        initAdapter(DisCoverGoodBooksAdapter.class, false, false);
        mRecyclerView.setItemDecoration(ContextCompat.getColor(activity, R.color.white), 1, 0, 0);
    }


    @Override
    public void configViews() {

    }

    @Override
    public void onRefresh() {
        mPresenter.getFinishedBooksInfo(1);
    }

    @Override
    public void showFinishedBooksInfo(FinishedBookResult bean) {
        // A raw list, because each element is itself a list of BookInfo, the adapter's item type.
        // Sections that are missing or empty are skipped, so the row count runs from one (footer
        // only) to five.
        List list = new ArrayList();
        if (bean.data != null && bean.data.sale != null && bean.data.sale.size() > 0) {
            // Only the first BookInfo of a section carries the title and type: the sale section
            // gets type 3, the next three sections type 2, and the footer type 4.
            bean.data.sale.get(0).title = "完本特价秒杀";
            bean.data.sale.get(0).type = 3;
            list.add(bean.data.sale);
        }

        if (bean.data != null && bean.data.kb100 != null && bean.data.kb100.size() > 0) {
            bean.data.kb100.get(0).title = "一元特价专区";
            bean.data.kb100.get(0).type = 2;
            list.add(bean.data.kb100);
        }

        if (bean.data != null && bean.data.kb101 != null && bean.data.kb101.size() > 0) {
            bean.data.kb101.get(0).title = "五元特价专区";
            bean.data.kb101.get(0).type = 2;
            list.add(bean.data.kb101);
        }

        if (bean.data != null && bean.data.film != null && bean.data.film.size() > 0) {
            bean.data.film.get(0).title = "单本畅销";
            bean.data.film.get(0).type = 2;
            // At most four film books are shown: a list of 6 becomes subList(0, 4), a view of its
            // first four elements.
            list.add(bean.data.film.size() <= 4 ? bean.data.film : bean.data.film.subList(0, 4));
        }
        // trailing "all loaded" footer item
        ArrayList<FinishedBookResult.DataBean.BookInfo> finished = new ArrayList<FinishedBookResult
                .DataBean.BookInfo>();
        // The footer row is a single BookInfo with only its type set.
        FinishedBookResult.DataBean.BookInfo finishInfo = new FinishedBookResult.DataBean.BookInfo();
        finishInfo.type = 4;
        finished.add(finishInfo);
        list.add(finished);


        // Each response replaces all rows instead of merging with the previous ones.
        mAdapter.clear();
        mAdapter.addAll(list);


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
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The adapter is cast to DisCoverGoodBooksAdapter because removeHandler is only reachable
        // on that type.
        if (mAdapter != null) {
            ((DisCoverGoodBooksAdapter) mAdapter).removeHandler();
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only on first visibility while the list is empty; later visits keep the rows
        // already shown.
        if (isVisible && mAdapter.getCount() == 0) {
            onRefresh();
        }
    }

}

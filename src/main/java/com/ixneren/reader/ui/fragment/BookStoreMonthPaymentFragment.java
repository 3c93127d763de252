/*
 * The presenter comes from the app component. The list loads the first time the channel becomes
 * visible while it is still empty, and each refresh asks for page 1 again. A result replaces the
 * whole list; complete stops the refresh indicator, and an error shows the list's load-error
 * state.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.ui.adapter.BookStoreMonthPaymentListAdapter;
import com.ixneren.reader.ui.contract.BookStoreMonthPaymentContract;
import com.ixneren.reader.ui.presenter.BookStoreMonthPaymentPresenter;

/**
 * 包月书库: the bookstore's month-payment channel, its sections (banner, categories, hot and
 * recommended books) in one list. It loads when first shown; pulling the list reloads it.
 */
public class BookStoreMonthPaymentFragment extends BaseRVFragment<BookStoreMonthPaymentPresenter, MonthPaymentBookStoreData.MonthPaymentStoreItem>
        implements BookStoreMonthPaymentContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookstore_monthpayment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        initAdapter(BookStoreMonthPaymentListAdapter.class, true, false);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only an empty list loads: returning to a filled channel keeps its contents, while a
        // channel whose last result had no data loads again.
        if (isVisible && mAdapter.getCount() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getVerticalRecommendList(1);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showVerticalRecommendList(MonthPaymentBookStoreData result) {
        // Cleared first, so a refresh replaces the rows instead of appending; with null data the
        // list stays empty.
        mAdapter.clear();
        if (result.data != null) {
            mAdapter.addAll(result.data);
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
}

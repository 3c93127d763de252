/*
 * Shows a paged list of the user's consumption records. The adapter is built in initDatas, which
 * then starts the first load. A refresh resets to page 1 and clears the rows, and a load-more asks
 * for the next page; every request passes 2018 as the second presenter argument. Results are
 * appended, and a failed request rolls the page number back so the same page is retried.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.ui.adapter.ConsumeRecordListAdapter;
import com.ixneren.reader.ui.contract.ConsumeRecordContract;
import com.ixneren.reader.ui.presenter.ConsumeRecordPresenter;

public class ConsumeRecordFragment extends BaseRVFragment<ConsumeRecordPresenter, ConsumeRecordResult.DataBean>
        implements ConsumeRecordContract.View {
    /**
     * Last page requested; it is reset to 1 on each refresh.
     */
    private int mPage;

    @Override
    public void showError(Exception e) {
        // For example, a failed load of page 3 sets mPage back to 2, so the next load-more asks
        // for 3 again; page 1 is left as it is.
        if (mPage > 1) {
            mPage--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_record;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        // Unlike the comment list, setup happens here, and configViews is left empty.
        initAdapter(ConsumeRecordListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void configViews() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPage = 1;
        // Rows are cleared because showConsumeRecord appends.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getConsumeRecord(mPage, 2018);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPage++;
        mPresenter.getConsumeRecord(mPage, 2018);
    }


    @Override
    public void showConsumeRecord(ConsumeRecordResult consumeRecordResult) {
        mAdapter.addAll(consumeRecordResult.data);
    }
}

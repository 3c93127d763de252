/*
 * Lists consumption records page by page for a chosen year. initDatas attaches the presenter, sets
 * up the adapter, fills the year picker and requests page 1 of 2018. Picking a year, refreshing
 * and loading more all call mPresenter.getConsumeRecord(mPage, mYear). Results reach
 * showConsumeRecord and are appended, complete stops the refresh indicator, and showError rolls
 * the page back. onDestroy detaches the presenter.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.ui.adapter.ConsumeRecordListAdapter;
import com.ixneren.reader.ui.contract.ConsumeRecordContract;
import com.ixneren.reader.ui.presenter.ConsumeRecordPresenter;
import com.ixneren.reader.view.ChildView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class ConsumeRecordActivity extends BaseRVActivity<ConsumeRecordResult.DataBean> implements ConsumeRecordContract.View{

    public final String TAG = ConsumeRecordActivity.class.getSimpleName();
    /**
     * 1-based page index sent with each request; reset to 1 whenever the list is cleared.
     */
    private int mPage = 1;
    private int mYear;
    @Inject
    ConsumeRecordPresenter mPresenter;

    /**
     * Picker labels, each starting with a four-digit year that the select listener parses back
     * into mYear.
     */
    List<String> siteData = new ArrayList<String>();
    @Bind(R.id.childview)
    ChildView mChildView;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ConsumeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_record;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("消费记录");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(ConsumeRecordListAdapter.class, true, true);
        mYear = 2018;// 初始时加载2018年的消费记录
        siteData.add("2018年");
        siteData.add("2017年");
        siteData.add("2016年");
        siteData.add("2015年");
        siteData.add("2014年");
        siteData.add("2013年");
        siteData.add("2012年");
        siteData.add("2011年");
        mChildView.setData(siteData);
        mChildView.setOnSelectListener((v,position,text)->{
            // Example: position 2 is "2016年", so substring(0,4) gives "2016" and mYear becomes
            // 2016. The list is cleared and the page reset before the request, so records from two
            // years never mix.
            mYear =Integer.parseInt( siteData.get(position).substring(0,4));
            mAdapter.clear();
            mPage = 1;
            mPresenter.getConsumeRecord(mPage,mYear);
        });
        mPresenter.getConsumeRecord(mPage,mYear);

    }

    @Override
    public void configViews() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPage = 1;
        // Clears old rows before page 1 is requested, because showConsumeRecord only appends.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getConsumeRecord(mPage,mYear);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Increments before the request; a failed load decrements it in showError, so the same
        // page is retried.
        mPage++;
        mPresenter.getConsumeRecord(mPage,mYear);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showError(Exception e) {
        // The guard keeps mPage at 1 or above when the first page fails.
        if (mPage > 1) {
            mPage--;
        }
        loaddingError();
    }

    @Override
    protected void onDestroy() {
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showConsumeRecord(ConsumeRecordResult result) {
        // Appends without clearing; refresh and year changes clear the adapter before they
        // request.
        mAdapter.addAll(result.data);
    }
}

/*
 * Shows a book's fan ranking as a paged vertical list under a header with fan info: score, rank,
 * title text and a level image. The first page is requested only when the tab becomes visible with
 * an empty list. Later pages are numbered from the current item count in steps of pageSize.
 * showFansHonor updates the header, clears the list on page 1, appends each page, and stops
 * load-more once the count reaches the server's total.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.HonorFansItemData;
import com.ixneren.reader.model.HonorFansResult;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.HonorFansAdapter;
import com.ixneren.reader.ui.contract.HonorFansContract;
import com.ixneren.reader.ui.presenter.HonorFansPresenter;
import com.ixneren.reader.view.MySwipeRefreshLayout;

public class HonorFansFragment
        extends BaseRVFragment<HonorFansPresenter, HonorFansItemData>
        implements View.OnClickListener, HonorFansContract.View {

    /**
     * Only the book id is passed, under the "bookId" key read back in initDatas.
     */
    public static HonorFansFragment newInstance(String bookId) {
        HonorFansFragment fragment = new HonorFansFragment();
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page numbers are derived as count / pageSize + 1; for example, 40 loaded items request page
     * 3.
     */
    private final int pageSize = 20;
    private String bookId = "0";

    /**
     * Maps a fan level to a drawable resource id; SparseIntArray.get returns 0 for a level that
     * has no entry.
     */
    private SparseIntArray levelMap;
    @Bind(R.id.fans_title_tv)
    TextView fansTitleTv;
    @Bind(R.id.honor_fans_level_title)
    ImageView honorFansLevelTitle;
    @Bind(R.id.fans_info_tv)
    TextView fansInfoTv;
    @Bind(R.id.fans_rule_tv)
    TextView fansRuleTv;
    @Bind(R.id.honor_book_empty_reward_tv)
    TextView honor_book_empty_reward_tv;
    @Bind(R.id.swiperefreshlayout)
    MySwipeRefreshLayout swiperefreshlayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_honor_fans;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        bookId = getArguments().getString("bookId");
        levelMap = new SparseIntArray();
    }

    @Override
    public void showError(Exception e) {
        // The swipe spinner is stopped here too, because a failed request does not call complete.
        loaddingError();
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
        // Both the recycler's indicator and the outer swipe layout are cleared.
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // load the first page lazily once the tab becomes visible
        if (isVisibleToUser && mAdapter.getCount() <= 0) {
            mPresenter.getFansHonor(bookId, (mAdapter.getCount() / pageSize) + 1, pageSize);
        }
    }

    @Override
    public void configViews() {
        // initAdapter sets up mAdapter, so setUserVisibleHint relies on this having run before the
        // tab is shown.
        initAdapter(HonorFansAdapter.class, false, true);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fansRuleTv.setOnClickListener(this);
        honor_book_empty_reward_tv.setOnClickListener(this);
        // Pull-to-refresh always asks for page 1, so showFansHonor clears the list before adding
        // the results.
        swiperefreshlayout.setOnRefreshListener(() -> mPresenter.getFansHonor(bookId, 1, pageSize));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page follows the item count as in onLoadMore; for example, 20 items give page 2.
        mPresenter.getFansHonor(bookId, (mAdapter.getCount() / pageSize) + 1, pageSize);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.getFansHonor(bookId, (mAdapter.getCount() / pageSize) + 1, pageSize);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showFansHonor(HonorFansResult result) {
        if (result.data.fans_info != null) {
            // rank_num + "" turns the number into a string for the format. A rank of 0 is then
            // rewritten on the next line with a fixed text.
            fansInfoTv.setText(Html.fromHtml(String.format(getString(R.string.honor_fans_info), result.data.fans_info.score, result.data.fans_info.rank_num + "")));
            if (result.data.fans_info.rank_num == 0) {
                fansInfoTv.setText(Html.fromHtml(String.format(getString(R.string.honor_fans_info), result.data.fans_info.score, "无")));
            }
            fansTitleTv.setText(Html.fromHtml(String.format(getString(R.string.honor_fans_title), result.data.fans_info.title)));
            honorFansLevelTitle.setVisibility(View.VISIBLE);
            // The level image is looked up in levelMap; a level with no entry yields resource id
            // 0.
            honorFansLevelTitle.setImageResource(levelMap.get(result.data.fans_info.level));
        } else {
            // With no fan info, the header shows a score of 0, fixed texts, and no level image.
            fansInfoTv.setText(Html.fromHtml(String.format(getString(R.string.honor_fans_info), (int) 0, "无")));
            fansTitleTv.setText(Html.fromHtml(String.format(getString(R.string.honor_fans_title), "暂无称号")));
            honorFansLevelTitle.setVisibility(View.GONE);
        }
        // the first page replaces the current list
        if (result.data.fans_rank.others_data.cur_page <= 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(result.data.fans_rank.lists);
        // Load-more stops once the loaded count reaches total_num; for example, a total of 45
        // stops after page 3 brings the count to 45.
        if (mAdapter.getCount() >= result.data.fans_rank.others_data.total_num)
            mAdapter.stopMore();
    }

    @Override
    public void onClick(View v) {
        // Only the rules text has a branch; it opens the rules web page with tab=2.
        switch (v.getId()) {
            case R.id.fans_rule_tv:
                WebViewActivity.startActivity(mContext, "http://h5.novel-site.example/app/react/rongyu.html?tab=2");
                break;
        }
    }
}

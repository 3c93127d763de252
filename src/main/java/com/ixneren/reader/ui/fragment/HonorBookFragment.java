/*
 * Shows the honor ranking of a single book: a header with the cover, weekly and total reward ranks
 * and a title badge, above a three-column grid of ranked items. newInstance packs the book id and
 * cover URL into arguments, initDatas reads them back, and configViews builds the grid and sends
 * the first request through the presenter. The presenter answers through showBookHonor, showError
 * and complete. Pull-to-refresh and load-more both resend the same whole-book request, and every
 * result replaces the grid's contents.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.HonorBookItemData;
import com.ixneren.reader.model.HonorBookResult;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.HonorBookAdapter;
import com.ixneren.reader.ui.contract.HonorBookContract;
import com.ixneren.reader.ui.presenter.HonorBookPresenter;
import com.ixneren.reader.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HonorBookFragment
        extends BaseRVFragment<HonorBookPresenter, HonorBookItemData>
        implements View.OnClickListener, HonorBookContract.View {

    /**
     * Views are injected by the generated binder; each field name must match the one that binder
     * assigns.
     */
    @Bind(R.id.honor_book_header_rules_tv)
    TextView honorBookHeaderRulesTv;
    @Bind(R.id.honor_book_empty_header_rules_tv)
    TextView honor_book_empty_header_rules_tv;
    @Bind(R.id.honor_book_empty_header_image)
    ImageView honor_book_empty_header_image;
    @Bind(R.id.honor_book_header_image)
    ImageView honorBookHeaderImage;
    @Bind(R.id.honor_book_header_title_tv)
    TextView honorBookHeaderTitleTv;
    @Bind(R.id.honor_book_header_week_tv)
    TextView honorBookHeaderWeekTv;
    @Bind(R.id.honor_book_header_total_tv)
    TextView honorBookHeaderTotalTv;
    @Bind(R.id.honor_book_empty_reward_tv)
    TextView honor_book_empty_reward_tv;
    @Bind(R.id.honor_book_header_fl)
    FrameLayout honorBookHeaderFl;
    @Bind(R.id.cover_bg)
    View cover_bg;
    @Bind(R.id.book_honor_title_iv)
    ImageView book_honor_title_iv;
    @Bind(R.id.swiperefreshlayout)
    MySwipeRefreshLayout swiperefreshlayout;

    /**
     * The keys "bookId" and "bookImage" must match those read in initDatas; arguments are used
     * because they survive the fragment being recreated by the system.
     */
    public static HonorBookFragment newInstance(String bookId, String bookImage) {
        HonorBookFragment fragment = new HonorBookFragment();
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        args.putString("bookImage", bookImage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults are replaced in initDatas; if an argument was never set, getString yields null and
     * overwrites them.
     */
    private String bookId = "0";
    private String bookImage = "";
    /**
     * Copied from the result's title_level; a value above 0 switches the header to the badge view.
     */
    private int bookLevel = 0;
    private List<HonorBookItemData> list = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_honor_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        // The bookId read here is what configViews and every later refresh pass to getBookHonor.
        bookId = getArguments().getString("bookId");
        bookImage = getArguments().getString("bookImage");
    }

    @Override
    public void showError(Exception e) {
        // The swipe spinner is stopped here as well, since a failed request never reaches
        // complete.
        loaddingError();
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Two refresh indicators exist, the recycler's own and the outer swipe layout, so both are
     * cleared; the recycler may be null if the view is not yet set up.
     */
    @Override
    public void complete() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void configViews() {
        // The header stays hidden until a result with a non-empty list arrives.
        honorBookHeaderFl.setVisibility(View.GONE);
        initAdapter(HonorBookAdapter.class, false, false);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.removeAllItemDecoration();
        // Three items per row; the grid replaces the base list layout, and item decorations are
        // removed just before so none carry over.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        honorBookHeaderRulesTv.setOnClickListener(this);
        honor_book_empty_header_rules_tv.setOnClickListener(this);
        honor_book_empty_reward_tv.setOnClickListener(this);
        // Loads immediately on view setup, and pull-to-refresh repeats the identical request.
        mPresenter.getBookHonor(bookId);
        swiperefreshlayout.setOnRefreshListener(() -> {
            mPresenter.getBookHonor(bookId);
        });
    }

    @Override
    public void onLoadMore() {
        // No page number is sent, so loading more fetches the whole set again and showBookHonor
        // clears and refills the grid.
        super.onLoadMore();
        mPresenter.getBookHonor(bookId);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showBookHonor(HonorBookResult result) {
        // A non-empty list shows the full header with the cover in its image view. An empty or
        // null list hides the header and loads the cover into the empty-state image instead. Glide
        // shows the default cover while loading and when the load fails.
        if (result.list != null && result.list.size() > 0) {
            honorBookHeaderFl.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(bookImage)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .into(honorBookHeaderImage);
        } else {
            honorBookHeaderFl.setVisibility(View.GONE);
            Glide.with(this)
                    .load(bookImage)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .into(honor_book_empty_header_image);
        }

        // The amount and rank number are formatted into a string resource and parsed as HTML so
        // markup in it renders. With no weekly rank, 0 and a fixed text fill the same slots.
        if (result.data.week_rank != null)
            honorBookHeaderWeekTv.setText(Html.fromHtml(String.format(getString(R.string.honor_book_reward_week), result.data.week_rank.amount, result.data.week_rank.rank_num)));
        else
            honorBookHeaderWeekTv.setText(Html.fromHtml(String.format(getString(R.string.honor_book_reward_week), (int) 0, "无")));

        // Same pattern as the weekly line, using the total rank.
        if (result.data.total_rank != null)
            honorBookHeaderTotalTv.setText(Html.fromHtml(String.format(getString(R.string.honor_book_reward_total), result.data.total_rank.amount, result.data.total_rank.rank_num)));
        else
            honorBookHeaderTotalTv.setText(Html.fromHtml(String.format(getString(R.string.honor_book_reward_total), (int) 0, "无")));

        // The grid is cleared and refilled on every result, so repeated refreshes do not duplicate
        // items; scrolling to 0 keeps the view at the top of the new list.
        mAdapter.clear();
        mAdapter.addAll(result.list);
        mRecyclerView.scrollToPosition(0);
        // The header background is reset on every result.
        honorBookHeaderFl.setBackgroundColor(getResources().getColor(R.color.honor_book_bg_0));
        // With no book data, the badge and title visibility keep whatever the previous result set.
        if (result.data.book != null) {
            bookLevel = result.data.book.title_level;
            // a titled book shows the title badge instead of the text title
            if (bookLevel > 0) {
                cover_bg.setVisibility(View.VISIBLE);
                book_honor_title_iv.setVisibility(View.VISIBLE);
                honorBookHeaderTitleTv.setVisibility(View.INVISIBLE);
            } else {
                cover_bg.setVisibility(View.GONE);
                book_honor_title_iv.setVisibility(View.INVISIBLE);
                honorBookHeaderTitleTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both rules texts, in the filled and empty headers, share one branch that opens the rules
        // web page with tab=1.
        switch (v.getId()) {
            case R.id.honor_book_empty_reward_tv:
                break;
            case R.id.honor_book_header_rules_tv:
            case R.id.honor_book_empty_header_rules_tv:
                WebViewActivity.startActivity(mContext, "http://h5.novel-site.example/app/react/rongyu.html?tab=1");
                break;
        }
    }
}

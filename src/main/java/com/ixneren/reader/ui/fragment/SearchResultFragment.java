/*
 * Shows paged book search results and lets the user narrow them with price, range and class radio
 * groups. Search and selection events arrive over EventBus and set the keyword and sort.
 * refreshData then asks the presenter for page 1, while onLoadMore asks for the next page; both
 * build their query from the same shared filter fields. showSearchResultList receives each page
 * and either replaces the list or appends to it, depending on start and mSearchType. After the
 * last page, loading continues from page 1 again in a second mode that only appends.
 */
package com.ixneren.reader.ui.fragment;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.support.SearchEvent;
import com.ixneren.reader.support.SelectionEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.adapter.SearchResultListAdapter;
import com.ixneren.reader.ui.contract.SearchResultContract;
import com.ixneren.reader.ui.presenter.SearchResultPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseRVFragment<SearchResultPresenter, SearchResult.Book> implements SearchResultContract.View {
    /**
     * Query state shared by refreshData and onLoadMore; a null book_free or finish leaves that
     * parameter out of the request. Only mClass starts as "0", while book_free and finish start
     * null.
     */
    private String sort = "0";
    private String book_free, finish, mClass = "0";
    private String distillate = "";
    /**
     * start is the page last requested; mTotalPage comes from the latest response that carried
     * data.
     */
    private int start = 0;
    private String key;
    private int mTotalPage;
    @Bind(R.id.rg_price)
    RadioGroup mRGPrice;
    @Bind(R.id.rg_class)
    RadioGroup mRgClass;
    @Bind(R.id.rg_range)
    RadioGroup mRgRange;
    @Bind(R.id.ll_platform)
    LinearLayout mLlPlatForm;
    private int mSearchType = 0;   // 0 普通搜索；1 最后一页之后从第一页继续加载
    /**
     * Placeholder row with a nonzero type, shown when a fresh first page comes back empty;
     * onItemClick ignores it because it opens only type 0 items.
     */
    private SearchResult.Book mEmptyData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_searchresult;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        mEmptyData = new SearchResult.Book();
        mEmptyData.type = 10086;
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        initAdapter(SearchResultListAdapter.class, true, true);
        mRecyclerView.setItemDecoration(getResources().getColor(R.color.white), 10, 0, 0);
        // The "all" buttons are checked before the listeners are attached, so this initial
        // selection sends no request.
        mRGPrice.check(mRGPrice.findViewById(R.id.rb_price_all).getId());
        mRgRange.check(mRgRange.findViewById(R.id.rb_range_all).getId());
        mRgClass.check(mRgClass.findViewById(R.id.rb_class_all).getId());
        mRGPrice.setOnCheckedChangeListener((radioGroup, i) -> {
            // The position of the checked button within its group picks the value, and position 0
            // clears the filter; picking the third button (index 2) sends book_free "1".
            switch (radioGroup.indexOfChild(radioGroup.findViewById(i))) {
                case 0:
                    book_free = null;
                    break;
                case 1:
                    book_free = "0";
                    break;
                case 2:
                    book_free = "1";
                    break;
                case 3:
                    book_free = "2";
                    break;
            }
            // Any filter change restarts in normal mode and keeps the dialog up until a response
            // or an error dismisses it.
            mSearchType = 0;
            showDialog();
            refreshData();
        });
        mRgRange.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (radioGroup.indexOfChild(radioGroup.findViewById(i))) {
                case 0:
                    finish = null;
                    break;
                case 1:
                    finish = "1";
                    break;
                case 2:
                    finish = "2";
                    break;
            }
            mSearchType = 0;
            showDialog();
            refreshData();
        });
        mRgClass.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (radioGroup.indexOfChild(radioGroup.findViewById(i))) {
                case 0:
                    mClass = "0";
                    break;
                case 1:
                    mClass = "2";
                    break;
                case 2:
                    mClass = "3";
                    break;
            }
            mSearchType = 0;
            showDialog();
            refreshData();
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mSearchType = 0;
        refreshData();

    }

    private void refreshData() {
        // Always restarts at page 1 and passes mode 0, so showSearchResultList replaces the list
        // instead of appending to it.
        start = 1;
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("page", start + "");
        map.put("sort_type", sort);
        if (book_free != null) {
            map.put("book_free", book_free);
        }
        if (finish != null) {
            map.put("finish", finish);
        }
        map.put("class", mClass);
        mPresenter.getSearchResultList(map, 0);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("sort_type", sort);
        if (book_free != null) {
            map.put("book_free", book_free);
        }
        if (finish != null) {
            map.put("finish", finish);
        }
        map.put("class", mClass);
        // Parsed as (start != mTotalPage && mTotalPage != 0) || mSearchType != 0. With mTotalPage
        // 3 and start 3 in mode 0, start wraps to 1 and the mode becomes 1; the next call sees
        // mode 1 and moves on to page 2. While no total is known (0), the first load-more also
        // wraps to page 1.
        if (start != mTotalPage && mTotalPage != 0 || mSearchType != 0) {
            start++;
        } else {
            start = 1;
            mSearchType = 1;
        }
        map.put("page", start + "");
        mPresenter.getSearchResultList(map, mSearchType);

    }

    @Override
    public void showError(Exception e) {
        dismissDialog();
        loaddingError();
    }

    @Override
    public void complete() {
        dismissDialog();
        mRecyclerView.setRefreshing(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCategoryList(SelectionEvent event) {
        mRecyclerView.setRefreshing(true);
        // Takes sort from the event and keeps the current key, but resets the other filters before
        // reloading page 1.
        sort = event.sort;
        distillate = event.distillate;
        mSearchType = 0;
        mClass = "0";
        book_free = null;
        finish = null;
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSearch(SearchEvent event) {
        mRecyclerView.setRefreshing(true);
        // A new keyword resets sort and every filter to its default before page 1 is fetched.
        key = event.key;
        mSearchType = 0;
        sort = "0";
        mClass = "0";
        book_free = null;
        finish = null;
        refreshData();

    }

    @Override
    public void onItemClick(int position) {
        SearchResult.Book item = mAdapter.getItem(position);
        if (item.type == 0) {
            BookDetailActivity.startActivity(mContext, item.book_id + "", item.book_name, position);
        }
    }

    @Override
    public void showSearchResultList(SearchResult searchResult) {
        dismissDialog();
        ((SearchResultListAdapter) mAdapter).setKey(key);
        // The list is cleared only for a fresh first page in mode 0, and only while the
        // RecyclerView is idle and not computing layout, so the adapter is not changed mid-layout.
        // A page 1 reached by wrapping in mode 1 is appended instead.
        if (start == 1 && mSearchType == 0 && mRecyclerView.getRecyclerView().getScrollState() == 0 && !mRecyclerView.getRecyclerView().isComputingLayout()) {
            mAdapter.clear();
        }
        if (searchResult != null && searchResult.data != null) {
            mTotalPage = searchResult.total_page;
        }
        if (searchResult != null && searchResult.data != null) {
            // Drops any placeholder from the incoming data, so one is added only by the
            // empty-first-page case below.
            searchResult.data.remove(mEmptyData);
        }

        if (start == 1 && mSearchType == 0 && searchResult != null) {

            // An empty fresh first page becomes a single placeholder row, and the list jumps back
            // to the top.
            if (searchResult.data != null && searchResult.data.size() == 0) {
                searchResult.data.add(mEmptyData);
            }
            mRecyclerView.scrollToPosition(0);
        }
        assert searchResult != null;
        mAdapter.addAll(searchResult.data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

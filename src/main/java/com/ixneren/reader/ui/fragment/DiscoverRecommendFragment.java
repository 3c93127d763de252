/*
 * Shows a paged recycler list of recommended books, filtered by a label key saved in preferences.
 * The list loads when it first becomes visible while empty, on a pull refresh, or when a
 * label-change event arrives on the main thread. Each path calls the presenter with the current
 * page, type, sex and key. The presenter answers through showItemDatas, showError or complete,
 * which clear the loading flag and dismiss the dialog. The event bus registration made in
 * initDatas is undone in onDestroyView.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.support.WellChosenRefreshLabelEvent;
import com.ixneren.reader.ui.adapter.DiscoverRecommendBooksAdapter;
import com.ixneren.reader.ui.contract.DiscoverRecommendContract;
import com.ixneren.reader.ui.presenter.DiscoverRecommendPresenter;
import com.ixneren.reader.utils.ConfigPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverRecommendFragment extends BaseRVFragment<DiscoverRecommendPresenter, WellChosenData.WellChosenItem>
        implements DiscoverRecommendContract.View {

    /**
     * onRefresh sets this to 1 and onLoadMore increments it. A reply for page 1 replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    private int type = 2;
    /**
     * Part of the preferences key, so each value keeps its own saved label; with "0" the key read
     * is BOOKSHOP_TAGS_TYPE0.
     */
    private String sex = "0";
    private boolean isLoading;
    private String key;

    private List<WellChosenData.WellChosenItem> dataLists = new ArrayList<>();
    private WellChosenData localWellChosenData = new WellChosenData();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_recommend;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        initAdapter(DiscoverRecommendBooksAdapter.class, false, true);
        //注册标签切换事件
        EventBus.getDefault().register(this);
        key = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE" + sex);
        page = 0;
    }

    @Override
    public void configViews() {
    }


    @Override
    public void showItemDatas(WellChosenData ts) {
        dismissDialog();
        isLoading = false;
        // A first-page reply empties the adapter before adding, so a refresh replaces the list
        // while later pages append.
        if (page == 1) {
            dataLists.clear();
            mAdapter.clear();
        }
        mAdapter.addAll(ts.data);

    }

    @Override
    public void showError(Exception e) {
        // A failed first page stays at 1, while a failed later page steps back. For example, if
        // page 3 fails, page returns to 2 and the next onLoadMore asks for 3 again.
        if (page > 1) {
            page--;
        }
        dismissDialog();
        isLoading = false;
        loaddingError();
    }

    @Override
    public void complete() {
        dismissDialog();
        isLoading = false;
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册标签切换订阅事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        isLoading = true;
        page = 1;
        key = ConfigPreferences.getInstance().getString("BOOKSHOP_TAGS_TYPE" + sex);
        // The key is read again from preferences so the latest saved label applies. The long
        // argument is read under a key built from TAG, "PAGE" and the page number.
        mPresenter.getData("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is advanced before the request; showError rolls it back on a failure.
        page++;
        mPresenter.getData("17K", page, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + page), type, sex, key);
        isLoading = true;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only when the tab becomes visible with no items, so returning to a filled tab
        // keeps its list.
        if (isVisible && mAdapter.getCount() == 0) {
            onRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLabel(WellChosenRefreshLabelEvent refreshLabelEvent) {
        showDialog();
        key = refreshLabelEvent.labelId;
        ConfigPreferences.getInstance().putString("BOOKSHOP_TAGS_TYPE" + sex, key);
        onRefresh();
    }


    /**
     * Does nothing until the recycler view exists.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}

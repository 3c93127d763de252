/*
 * Lists books for one category, with paging and a three-column drop-down filter. EventBus events
 * supply the category id, the site and the sub-categories, or a new sort, and each event triggers
 * onRefresh. The subscription is registered in initDatas and unregistered in onDestroyView.
 * onRefresh rebuilds the request map from these fields and from the drop-down choices that
 * onFilterDone records. onLoadMore reuses the same map with the next page number, and the
 * presenter answers through showBookList, which appends, and through complete or showError, which
 * stop the loading indicator.
 */
package com.ixneren.reader.ui.fragment;

import butterknife.Bind;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.support.GetCategoryIdEvent;
import com.ixneren.reader.support.SelectionEvent;
import com.ixneren.reader.ui.adapter.BookRoomTwoLevelListAdapter;
import com.ixneren.reader.ui.adapter.DropMenuAdapter;
import com.ixneren.reader.ui.contract.BookRoomTwoLevelContract;
import com.ixneren.reader.ui.presenter.BookRoomTwoLevelPresenter;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.view.search.filter.DropDownSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: BookRoomTwoLevelFragment
 * @desc 月点击/全部/筛选
 */
public class BookRoomTwoLevelFragment extends BaseRVFragment<BookRoomTwoLevelPresenter, CategoryBookList.CategoryBook> implements OnFilterDoneListener, BookRoomTwoLevelContract.View {

    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Sub-categories taken from the first category event; also the lookup table for the category
     * name chosen in the filter column.
     */
    private List<CategoryList.CategoryTwoLevel> child_node;
    private int site;

    /**
     * A site equal to this value forces a fixed book_status and gives the menu adapter a last
     * argument of false.
     */
    private final int publishSite = 1;
    /**
     * Request parameters sent to the presenter; they are kept between calls, so load-more pages
     * use the filters from the last refresh.
     */
    Map<String, String> body = new HashMap<>();
    /**
     * Sort used while the sort column has no selection; each SelectionEvent replaces it.
     */
    private String sort = "3";
    private String categoryId = "";
    private int pageId = 1;
    /**
     * Drop-down choices keyed by column: 0 is the sort title, 1 is the charge type title, and 2 is
     * a comma-separated triple of sub-category name, status and word count, where -1 means no
     * choice.
     */
    private Map<Integer, String> selectedMap = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookroom_twolevel;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookRoomTwoLevelListAdapter.class, true, true);
    }

    @Override
    public void showBookList(CategoryBookList result) {
        mAdapter.addAll(result.data);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // 重置页码
        pageId = 1;
        // Clearing here keeps pages appended for an earlier query out of the new result.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        body.clear();
        body.put("app_key", "YOUR_APP_KEY");
        body.put("category_1", categoryId);
        body.put("page", "" + pageId);
        body.put("site", "" + site);
        String tempValue = selectedMap.get(0);
        if (tempValue != null) {
            body.put("sort_type", Constants.sortOrderOptions.get(tempValue));
        } else {
            body.put("sort_type", sort);
        }

        tempValue = selectedMap.get(1);
        // Choosing the literal 全部 adds no book_free parameter, so the request is not filtered by
        // charge type.
        if (tempValue != null && !tempValue.equals("全部")) {
            body.put("book_free", Constants.chargeTypeOptions.get(tempValue));
        }
        tempValue = selectedMap.get(2);
        if (tempValue != null) {
            // For example, "X,-1,-1" only sets category_2, to the id of the first child named X;
            // if no name matches, nothing is added.
            String[] values = tempValue.split(",");
            if (!values[0].equals("-1")) {
                for (CategoryList.CategoryTwoLevel item : child_node) {
                    if (item.name.equals(values[0])) {
                        body.put("category_2", "" + item.id);
                        break;
                    }
                }
            }
            if (!values[1].equals("-1")) {
                body.put("book_status", Constants.statusOptions.get(values[1]));
            }
            if (!values[2].equals("-1")) {
                body.put("word_count", Constants.priceRangeOptions.get(values[2]));
            }
        }
        // Set after the filter parameters, so on the publish site it overrides any status chosen
        // in the filter.
        if (site == publishSite) {
            body.put("book_status", "3");
        }
        mPresenter.getBookList(body);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Only the page changes; every other parameter stays as the last onRefresh set it.
        pageId++;
        body.put("page", "" + pageId);
        mPresenter.getBookList(body);
    }

    @Override
    public void showError(Exception e) {
        // The failed page is rolled back, so the next load-more asks for it again; the first page
        // stays at 1.
        if (pageId > 1) {
            pageId--;
        }
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCategoryList(SelectionEvent event) {
        mRecyclerView.setRefreshing(true);
        sort = event.sort;
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCategoryId(GetCategoryIdEvent event) {
        mRecyclerView.setRefreshing(true);
        categoryId = event.key;
        site = event.site;

        // Only the first event fills child_node and sets the menu adapter; later events change the
        // category and site but keep the original sub-categories and menu.
        if (child_node == null) {
            String[] headers = {"按月点击", "全部", "筛选"};
            child_node = new ArrayList<>();
            if (event.child_node != null) {
                child_node.addAll(event.child_node);
            }
            // The last argument is true for any site other than the publish site.
            mDropDownMenu.setMenuAdapter(new DropMenuAdapter(mContext, headers, child_node, this, (event.site != publishSite)));
        }

        onRefresh();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        if (position != 2) { // 先将除筛选之外的其他选项做标题更新
            mDropDownMenu.setPositionIndicatorText(DropDownSelection.getInstance().position, DropDownSelection.getInstance().positionTitle);
        }

        mDropDownMenu.close();
        // Stored before the refresh so that onRefresh reads the new choice; a later choice in the
        // same column replaces the earlier one.
        selectedMap.put(position, positionTitle);
        onRefresh();
    }
}

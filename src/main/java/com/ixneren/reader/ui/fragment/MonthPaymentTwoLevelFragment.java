/*
 * Lists books filtered by a three-tab drop-down menu, with paging and pull-to-refresh. EventBus
 * events set the base filter key and value and the default sort, and the first category event also
 * supplies the menu's child nodes. Each tab choice is stored in selectedMap. onRefresh turns these
 * into a request body and asks the presenter for page 1. onLoadMore reuses that body with the next
 * page number, and showBookList appends each page after dropping books repeated from the page
 * before. The back key closes an open menu before it finishes the activity.
 */
package com.ixneren.reader.ui.fragment;

import android.view.KeyEvent;

import butterknife.Bind;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.support.MonthPaymentCategoryIdEvent;
import com.ixneren.reader.support.SelectionEvent;
import com.ixneren.reader.ui.adapter.BookRoomTwoLevelListAdapter;
import com.ixneren.reader.ui.adapter.MonthPaymentDropMenuAdapter;
import com.ixneren.reader.ui.contract.BookRoomTwoLevelContract;
import com.ixneren.reader.ui.presenter.MonthPaymentTwoLevelPresenter;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.view.search.filter.DropDownSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthPaymentTwoLevelFragment extends BaseRVFragment<MonthPaymentTwoLevelPresenter, CategoryBookList.CategoryBook> implements OnFilterDoneListener, BookRoomTwoLevelContract.View {

    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Sort type used when no sort tab has been chosen; each SelectionEvent replaces it.
     */
    private String sort = "3";
    private String key = "";
    private String value;
    private int pageId = 1;
    /**
     * Maps tab position to the chosen title. Position 0 is the sort, 1 the site, and 2 a
     * comma-separated triple of category name, status and word count, each -1 when unset.
     */
    private Map<Integer, String> selectedMap = new HashMap<>();
    /**
     * Request parameters built by onRefresh and kept so that onLoadMore only has to change the
     * page.
     */
    Map<String, String> body = new HashMap<>();

    private List<MonthPaymentBookStoreData.ChildNode> child_node;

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
        // Registered here and unregistered in onDestroyView, so events sent after the view is
        // destroyed are not delivered.
        EventBus.getDefault().register(this);

    }

    @Override
    public void configViews() {
        initAdapter(BookRoomTwoLevelListAdapter.class, true, true);
    }

    @Override
    public void showBookList(CategoryBookList list) {
        List<CategoryBookList.CategoryBook> tempData = list.data;
        if (tempData != null) {
            // tempList holds only the ids of the previous page, so only repeats from that page are
            // removed. For example, if page 1 has ids 5, 6, 7 and page 2 has ids 7, 8, only 8 is
            // added and tempList becomes [8]. The presenter's list is modified in place.
            if (!isFrist) {
                // drop books already shown on the previous page
                Iterator<CategoryBookList.CategoryBook> iterator = tempData.iterator();
                while (iterator.hasNext()) {
                    if (tempList.contains(iterator.next().book_id)) {
                        iterator.remove();
                    }
                }
            }
            tempList.clear();
            for (CategoryBookList.CategoryBook book : tempData) {
                tempList.add(book.book_id);
            }
            mAdapter.addAll(tempData);
            isFrist = false;
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isFrist = true;
        tempList.clear();
        pageId = 1;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        body.clear();
        body.put("app_key", "YOUR_APP_KEY");
        // A site key is not sent as its own parameter; its value becomes the site fallback further
        // down.
        if (!key.equals("site")) {
            body.put(key, value);
        }
        body.put("page", pageId + "");
        // This local variable shadows the field; this.sort is the fallback when the sort tab is
        // unset.
        String sort = selectedMap.get(0);
        if (sort != null) {
            body.put("sort_type", Constants.sortOrderOptions.get(sort));
        } else {
            body.put("sort_type", this.sort);
        }
        String selection1 = selectedMap.get(1);
        if (selection1 != null){
            body.put("site", Constants.genderOptions.get(selection1));
        }else if(key.equals("site")){
            body.put("site", value);
        }
        String selection = selectedMap.get(2);
        if (selection != null) {
            // Expects three parts. The category name is mapped to the id of the child node with
            // the same name, and no category parameter is added when no name matches.
            String[] strings = selection.split(",");
            if (!strings[0].equals("-1")) {
                for(MonthPaymentBookStoreData.ChildNode node:child_node){
                    if(node.name.equals(strings[0])){
                        body.put("category_1", node.id+"");
                        break;
                    }
                }
            }
            if (!strings[1].equals("-1")) {
                body.put("book_status", Constants.statusOptions.get(strings[1]));
            }
            if (!strings[2].equals("-1")) {
                body.put("word_count", Constants.priceRangeOptions.get(strings[2]));
            }
        }


        mPresenter.getBookList(body);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageId++;
        // Only the page changes; the filters are those set by the last onRefresh.
        body.put("page", pageId + "");
        mPresenter.getBookList(body);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(Exception e) {
        // Rolls the page back so the next load-more requests the failed page again; page 1 is
        // never decremented.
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
    public void setCategoryId(MonthPaymentCategoryIdEvent event) {
        mRecyclerView.setRefreshing(true);
        key = event.key;
        value = event.value;
        // The menu adapter is built only on the first category event. Later events change key and
        // value but keep the first child nodes.
        if(child_node == null){
            // The three headers correspond to tab positions 0 to 2, which onFilterDone stores as
            // selectedMap keys.
            String headers[] = {"按月点击", "全部", "筛选"};
            child_node = event.child_node;
            mDropDownMenu.setMenuAdapter(new MonthPaymentDropMenuAdapter(mContext, headers, child_node, this));
        }
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private List<Long> tempList = new ArrayList<>();

    private boolean isFrist = true;


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The indicator text comes from the DropDownSelection singleton, not from the arguments,
        // and tab 2's indicator is not changed here.
        if ( position != 2) {
            mDropDownMenu.setPositionIndicatorText(DropDownSelection.getInstance().position, DropDownSelection.getInstance().positionTitle);
        }
        mDropDownMenu.close();
        // The stored title replaces any earlier choice for the same tab and is read back by
        // onRefresh.
        selectedMap.put(position, positionTitle);
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFocus();
    }

    private void getFocus() {
        // Focusing the root view lets its key listener receive the back key.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only the down event of the back key is consumed; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDropDownMenu != null && mDropDownMenu.isShowing()) {
                        mDropDownMenu.close();
                    } else {
                        getActivity().finish();
                    }
                    return true;
                }
                return false;
            }
            return false;
        });
    }
}

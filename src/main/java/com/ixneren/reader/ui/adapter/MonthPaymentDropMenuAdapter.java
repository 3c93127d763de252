/*
 * Supplies the pages of a filter drop-down menu: the menu asks for a tab count, titles, bottom
 * margins and one view per tab, and this adapter builds each view on request. Tabs 0 and 1 are
 * single lists of fixed labels. A click on one of them writes the choice into the shared
 * DropDownSelection singleton, then reports it through the listener. Tabs 2 and 3 are three-row
 * grids whose first row comes from the child_node names. The grid is handed the listener itself,
 * so its selections reach the caller without touching DropDownSelection here. Three further
 * builders fill their views with fixed sample data instead of caller data.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleGridView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.ixneren.reader.R;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.view.search.betterDoubleGrid.BetterDoubleGridView;
import com.ixneren.reader.view.search.doubleGrid.DoubleGridView;
import com.ixneren.reader.view.search.model.DropDownSelection;
import com.ixneren.reader.view.search.model.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class MonthPaymentDropMenuAdapter implements MenuAdapter {

    /**
     * Used both to construct the menu views and to convert dp sizes to pixels through UIUtil.dp.
     */
    final Context mContext;
    /**
     * One title per tab. Its length fixes the tab count, and getMenuTitle indexes it directly, so
     * a position outside it throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Categories whose names form the first grid row. It is read each time a grid is built, so it
     * must be non-null by then.
     */
    private List<MonthPaymentBookStoreData.ChildNode> child_node;

    public MonthPaymentDropMenuAdapter(Context mContext, String[] titles,
                                       List<MonthPaymentBookStoreData.ChildNode> child_node,
                                       OnFilterDoneListener onFilterDoneListener) {
        this.mContext = mContext;
        this.titles = titles;
        this.child_node = child_node;
        // May be null: onFilterDone checks for that, but the grid views receive the listener as
        // given.
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Tab 2 gets no bottom margin. Every other tab gets 140 dp, converted to pixels for the
     * current display.
     */
    @Override
    public int getBottomMargin(int position) {
        if (position == 2) {
            return 0;
        }
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The existing child is returned only for positions outside 0 to 3, and getChildAt gives
        // null when there is no child there. Each of positions 0 to 3 builds a new view on every
        // call.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createSingleListView();
                break;
            case 1:
                view = createSingleListView2();
                break;
            case 2:
                view = createBetterDoubleGrid();
                break;
            // Tab 3 builds the same kind of grid as tab 2, from the same child_node names.
            case 3:
                view = createBetterDoubleGrid();
                break;
        }

        return view;
    }

    /**
     * Builds tab 0, a single list of four fixed labels. A click stores the label as both
     * singleListText and positionTitle and sets position 0 in DropDownSelection. It then reports
     * the label as both title and value through onFilterDone.
     */
    private View createSingleListView() {
        SingleListView<String> view = new SingleListView<String>(mContext)
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String cityEntity) {
                        return cityEntity;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // 15 dp on the left, top and bottom, and none on the right.
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                })
                .b(item -> {
                    DropDownSelection.getInstance().singleListText = item;
                    DropDownSelection.getInstance().position = 0;
                    DropDownSelection.getInstance().positionTitle = item;
                    onFilterDone(0, item, item);
                });
        List<String> types = new ArrayList<>();
        types.add("按月点击");
        types.add("按总点击");
        types.add("按月收藏");
        types.add("最多收藏");
        view.d(types, -1);
        return view;
    }

    /**
     * Builds tab 1 the same way as tab 0, but with a different set of four fixed labels, recording
     * position 1 and reporting with tab index 1.
     */
    private View createSingleListView2() {
        SingleListView<String> view = new SingleListView<String>(mContext)
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String cityEntity) {
                        return cityEntity;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                })
                .b(item -> {
                    DropDownSelection.getInstance().singleListText = item;
                    DropDownSelection.getInstance().position = 1;
                    DropDownSelection.getInstance().positionTitle = item;
                    onFilterDone(1, item, item);
                });
        List<String> types2 = new ArrayList<>();
        types2.add("全部");
        types2.add("男生");
        types2.add("女生");
        types2.add("个性化");
        view.d(types2, -1);
        return view;
    }

    /**
     * Builds a two-level list from fixed sample groups: the left column shows each group's desc
     * and the right column shows that group's items.
     */
    private View createDoubleListView() {
        DoubleListView<FilterGroup, String> view = new DoubleListView<FilterGroup, String>(mContext)
                .a(new com.baiiu.filter.adapter.SimpleTextAdapter<FilterGroup>(null, mContext) {
                    @Override
                    public String provideText(FilterGroup s) {
                        return s.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44),
                                UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }

                })
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30),
                                UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                }).a((group, position) -> {
                    List<String> child = group.items;
                    if (com.baiiu.filter.util.CommonUtil.isEmpty(child)) {
                        DropDownSelection.getInstance().doubleListLeft = group.desc;
                        DropDownSelection.getInstance().doubleListRight = "";
                        DropDownSelection.getInstance().position = 1;
                        DropDownSelection.getInstance().positionTitle = group.desc;
                        onFilterDone(1, group.desc, group.desc);
                    }
                    return child;
                })
                .a((group, s1) -> {
                    DropDownSelection.getInstance().doubleListLeft = group.desc;
                    DropDownSelection.getInstance().doubleListRight = s1;
                    DropDownSelection.getInstance().position = 1;
                    DropDownSelection.getInstance().positionTitle = s1;
                    onFilterDone(1, group.desc, group.desc);
                });


        //data
        List<FilterGroup> groups = new ArrayList<>();
        // Group "10" has no items, so clicking it reports at once. Each child is the group desc
        // followed by the loop index, so "11" gets 13 items "110" to "1112" and "12" gets 3 items
        // "120" to "122".
        FilterGroup groupA = new FilterGroup();
        groupA.desc = "10";
        groups.add(groupA);
        FilterGroup group1 = new FilterGroup();
        group1.desc = "11";
        List<String> child1 = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            child1.add("11" + i);
        }
        group1.items = child1;
        groups.add(group1);
        FilterGroup group2 = new FilterGroup();
        group2.desc = "12";
        List<String> child2 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            child2.add("12" + i);
        }
        group2.items = child2;
        groups.add(group2);

        view.b(groups, 1);
        // The right column starts with the items of group "11", which matches the 1 passed with
        // the groups just above.
        view.c(groups.get(1).items, -1);
        view.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return view;
    }

    /**
     * Builds a single grid of the nineteen labels "20" to "38", since the loop runs from 20
     * inclusive to 39 exclusive. A click records the label as singleGridText, sets position 2 and
     * reports it.
     */
    private View createSingleGridView() {
        SingleGridView<String> singleGrid = new SingleGridView<String>(mContext)
                .a(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {

                    @Override
                    public String provideText(String entity) {
                        return entity;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                        checkedTextView.setGravity(Gravity.CENTER);
                    }

                }).a(item -> {
                    DropDownSelection.getInstance().singleGridText = item;
                    DropDownSelection.getInstance().position = 2;
                    DropDownSelection.getInstance().positionTitle = item;
                    onFilterDone(2, item, item);
                });

        List<String> items = new ArrayList<>();
        for (int i = 20; i < 39; i++) {
            items.add(String.valueOf(i));
        }
        singleGrid.d(items, -1);
        return singleGrid;
    }

    /**
     * Builds the three-row grid. The first row holds the child_node names in list order, the
     * second two fixed labels and the third five fixed range labels. An empty child_node leaves
     * the first row empty, and a null one throws in the loop.
     */
    private View createBetterDoubleGrid() {
        List<String> firstItems = new ArrayList<>();
        for (MonthPaymentBookStoreData.ChildNode node : child_node) {
            firstItems.add(node.name);
        }

        List<String> secondItems = new ArrayList<>();
        secondItems.add("完本");
        secondItems.add("连载");

        List<String> thirdItems = new ArrayList<>();
        thirdItems.add("30万以下");
        thirdItems.add("30万-50万");
        thirdItems.add("50万-100万");
        thirdItems.add("100万-200万");
        thirdItems.add("200万以上");

        // setupRecyclerView is called last, after all three rows and the listener are set.
        return new BetterDoubleGridView(mContext)
                .setFirstItems(firstItems).setSecondItems(secondItems)
                .setThirdItems(thirdItems).setOnFilterDoneListener(onFilterDoneListener)
                .setupRecyclerView();
    }

    /**
     * Builds a two-part grid of fixed placeholders: ten top items "3top0" to "3top9" and ten
     * bottom items "3bottom0" to "3bottom9". The listener is passed straight to the view.
     */
    private View createDoubleGrid() {
        DoubleGridView view = new DoubleGridView(mContext);
        view.setOnFilterDoneListener(onFilterDoneListener);

        //data
        List<String> topItems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            topItems.add("3top" + i);
        }
        view.setTopGridData(topItems);

        List<String> bottomItems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottomItems.add("3bottom" + i);
        }
        view.setBottomGridList(bottomItems);

        return view;
    }

    /**
     * Shared reporting path for the list builders. It skips the call when no listener was given.
     */
    private void onFilterDone(int position, String positionTitle, String urlValue) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, positionTitle, urlValue);
        }
    }
}

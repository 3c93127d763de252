/*
 * Supplies a drop-down filter menu with its titles, bottom margins and one panel view per menu
 * position. getView builds a new panel on every call: positions 0 and 1 become single lists of
 * fixed labels, and positions 2 and 3 become three-section grids built from the category list
 * given to the constructor. When a list label is picked, its handler first writes the choice into
 * the shared DropDownSelection singleton and then reports position and text through onFilterDone,
 * which skips a null listener. The grid panels get the listener handed to them directly, and
 * hasStatusItem must be set before getView builds them.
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
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.view.search.betterDoubleGrid.BetterDoubleGridView;
import com.ixneren.reader.view.search.doubleGrid.DoubleGridView;
import com.ixneren.reader.view.search.model.DropDownSelection;
import com.ixneren.reader.view.search.model.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {

    /**
     * Category tree whose top-level names fill the first section of each grid panel; it is read
     * every time a grid is built, so it must be non-null before position 2 or 3 is requested, or
     * the for-each loop throws.
     */
    private List<CategoryList.CategoryTwoLevel> child_node;
    /**
     * 是否显示 完本 连载 选项
     */
    private boolean hasStatusItem = true;
    /**
     * Used for dp conversion, for creating every panel and for reading color resources.
     */
    final
    Context mContext;
    /**
     * May be null; onFilterDone checks for that, but the grid panels receive it exactly as given.
     */
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * One title per menu; its length is the menu count, and getMenuTitle indexes it directly, so a
     * position must stay below that length.
     */
    private String[] titles;
    /**
     * Leaves hasStatusItem at its default of true, so grids include the 完本/连载 items.
     */
    public DropMenuAdapter(Context context, String[] titles, List<CategoryList.CategoryTwoLevel> ch, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.child_node = ch;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /**
     * Same as the other constructor, but lets the caller leave the 完本/连载 items out of the grids.
     */
    public DropMenuAdapter(Context context, String[] titles, List<CategoryList.CategoryTwoLevel> ch, OnFilterDoneListener onFilterDoneListener, boolean hasStatusItem) {
        this.mContext = context;
        this.titles = titles;
        this.child_node = ch;
        this.onFilterDoneListener = onFilterDoneListener;
        this.hasStatusItem = hasStatusItem;
    }
    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Position 2 gets no bottom margin. Every other position gets UIUtil.dp(mContext, 140).
        if (position == 2) {
            return 0;
        } else {
            return UIUtil.dp(mContext, 140);
        }
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The existing child is returned unchanged only for positions outside 0–3, and it is null
        // when the container has no child there; for 0–3 it is replaced by a new panel, so earlier
        // checked state is not reused.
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
            // Positions 2 and 3 get separate grid instances built from the same category list and
            // the same listener.
            case 3:
                view = createBetterDoubleGrid();
                break;
        }

        return view;
    }


    /**
     * Panel for position 0: a list of four fixed sort labels; a pick stores its label as both sort
     * and positionTitle, then reports position 0 with the label as both arguments.
     */
    private View createSingleListView() {
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String week) {
                        return week;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                })
                .b(sort -> {
                    // The singleton is filled in before the listener runs, so a listener that
                    // reads DropDownSelection already sees the new choice.
                    DropDownSelection.getInstance().sort = sort;
                    DropDownSelection.getInstance().position = 0;
                    DropDownSelection.getInstance().positionTitle = sort;

                    onFilterDone(0,sort,sort);
                });
        List<String> mList = new ArrayList<>();
        mList.add("按月点击");
        mList.add("按总点击");
        mList.add("按月收藏");
        mList.add("最多收藏");
        singleListView.d(mList, -1);

        return singleListView;
    }
    /**
     * Panel for position 1: 全部, 免费 and VIP; it writes the same sort field as the position 0 panel,
     * so a pick here replaces the sort value chosen there.
     */
    private View createSingleListView2() {
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String week) {
                        return week;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                })
                .b(sort -> {
                    DropDownSelection.getInstance().sort = sort;
                    DropDownSelection.getInstance().position = 1;
                    DropDownSelection.getInstance().positionTitle = sort;

                    onFilterDone(1,sort,sort);
                });
        List<String> mList = new ArrayList<>();
        mList.add("全部");
        mList.add("免费");
        mList.add("VIP");
        singleListView.d(mList, -1);

        return singleListView;
    }
    /**
     * Two-level list: the left side shows each FilterGroup's desc, and the right side shows that
     * group's items.
     */
    private View createDoubleListView() {

        DoubleListView<FilterGroup, String> doubleListView = new DoubleListView<FilterGroup, String>(mContext)
                .a(new com.baiiu.filter.adapter.SimpleTextAdapter<FilterGroup>(null, mContext) {
                    @Override
                    public String provideText(FilterGroup filterGroup) {

                        return filterGroup.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }
                })
                .b(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .a((group, leftPosition) -> {

                    List<String> secondList = group.items;

                    // When com.baiiu.filter.util.CommonUtil.isEmpty(secondList) is true, the group itself counts as
                    // the final choice, and subCategory is reset to empty.
                    if (com.baiiu.filter.util.CommonUtil.isEmpty(secondList)) {

                        DropDownSelection.getInstance().category = group.desc;
                        DropDownSelection.getInstance().subCategory = "";
                        DropDownSelection.getInstance().position = 1;
                        DropDownSelection.getInstance().positionTitle = group.desc;

                        onFilterDone(1,group.desc,group.desc);
                    }
                    return secondList;
                })
                .a((group, subItem) -> {

                    // A right-side pick stores both levels and shows the sub-item as
                    // positionTitle, while the listener receives the group desc as both arguments.
                    DropDownSelection.getInstance().category = group.desc;
                    DropDownSelection.getInstance().subCategory = subItem;
                    DropDownSelection.getInstance().position = 1;
                    DropDownSelection.getInstance().positionTitle = subItem;

                    onFilterDone(1,group.desc,group.desc);
                });

        // Sample data: "10" has no items, so picking it finishes at once; "11" gets 13 items,
        // "110" through "1112" (for i = 12, "11" + 12 gives "1112"); "12" gets "120", "121" and
        // "122".
        List<FilterGroup> groups = new ArrayList<>();
        FilterGroup group = new FilterGroup();

        group.desc = "10";
        groups.add(group);

        group = new FilterGroup();
        group.desc = "11";
        List<String> mDatas1 = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            mDatas1.add("11" + i);
        }
        group.items = mDatas1;
        groups.add(group);

        group = new FilterGroup();
        group.desc = "12";
        List<String> mDatas2 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mDatas2.add("12" + i);
        }
        group.items = mDatas2;
        groups.add(group);

        // 默认选中项
        doubleListView.b(groups, 1);
        doubleListView.c(groups.get(1).items, -1);

        // The left list takes its background from the b_c_fafafa color resource.
        doubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));

        return doubleListView;
    }


    /**
     * Grid for position 2 with the labels "20" through "38": the loop stops before 39, which gives
     * 19 cells; a pick is stored in grid and reported as position 2.
     */
    private View createSingleGridView() {
        SingleGridView<String> singleGridView = new SingleGridView<String>(mContext)
                .a(new com.baiiu.filter.adapter.SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                        checkedTextView.setGravity(Gravity.CENTER);
                    }
                })
                .a(grid -> {
                    DropDownSelection.getInstance().grid = grid;
                    DropDownSelection.getInstance().position = 2;
                    DropDownSelection.getInstance().positionTitle = grid;

                    onFilterDone(2,grid,grid);
                });
        List<String> mList = new ArrayList<>();
        for (int i = 20; i < 39; i++) {
            mList.add(String.valueOf(i));
        }
        singleGridView.d(mList, -1);

        return singleGridView;
    }

    /**
     * Only grids built after this call are affected, because createBetterDoubleGrid reads the flag
     * while it builds.
     */
    public void hasStatusItem(boolean statusItem) {
        hasStatusItem = statusItem;
    }

    /**
     * Builds three item lists: category names in child_node order, the status labels (an empty
     * list when hasStatusItem is false), and five fixed word-count ranges.
     */
    private View createBetterDoubleGrid(){

        List<String> firstItems=new ArrayList<>();
        for(CategoryList.CategoryTwoLevel level : child_node){
            firstItems.add(level.name);
        }
        // 是否设置 完本 连载 -----选项
        List<String> secondItems=new ArrayList<>();
        if (hasStatusItem) {
            secondItems.add("完本");
            secondItems.add("连载");
        }
        List<String> thirdItems=new ArrayList<>();
        thirdItems.add("30万以下");
        thirdItems.add("30万-50万");
        thirdItems.add("50万-100万");
        thirdItems.add("100万-200万");
        thirdItems.add("200万以上");

        // setupRecyclerView comes last in the chain, after all three item lists and the listener
        // have been set.
        return new BetterDoubleGridView(mContext)
                .setFirstItems(firstItems)
                .setSecondItems(secondItems)
                .setThirdItems(thirdItems)
                .setOnFilterDoneListener(onFilterDoneListener)
                .setupRecyclerView();
    }

    /**
     * Two grids of ten labels each, "3top0" to "3top9" and "3bottom0" to "3bottom9", sharing the
     * adapter's listener.
     */
    private View createDoubleGrid() {
        DoubleGridView doubleGridView = new DoubleGridView(mContext);
        doubleGridView.setOnFilterDoneListener(onFilterDoneListener);
        List<String> top = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            top.add("3top" + i);
        }
        doubleGridView.setTopGridData(top);
        List<String> bottom = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            bottom.add("3bottom" + i);
        }
        doubleGridView.setBottomGridList(bottom);
        return doubleGridView;
    }

    /**
     * The single exit for list picks; when no listener was given, the pick is still kept in
     * DropDownSelection but nobody is told about it.
     */
    private void onFilterDone(int position,String sort,String value){
        if(onFilterDoneListener!=null){
            onFilterDoneListener.onFilterDone(position,sort,value);
        }
    }

}

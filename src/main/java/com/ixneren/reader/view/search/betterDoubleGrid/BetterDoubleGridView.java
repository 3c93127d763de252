/*
 * A white LinearLayout filter panel that shows up to three groups of string items in a four-column
 * grid and reports the chosen items when confirm is pressed. Callers set the three item lists
 * through the chained setters, then call setupRecyclerView, which builds the FilterGridAdapter and
 * GridSpanSizeLookup over those lists. Each item click comes back to onClick, which tracks at most
 * one selected TextView per group. clickDone joins the selected tags into one string for the
 * OnFilterDoneListener.
 */
package com.ixneren.reader.view.search.betterDoubleGrid;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.ixneren.reader.R;

import java.util.List;

public class BetterDoubleGridView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.filter_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.bt_confirm)
    View btn_confirm;

    /**
     * The selected item view of each group, or null when nothing in that group is selected;
     * onClick keeps these views' selected state in step with these fields.
     */
    private TextView selectedFirst;
    private TextView selectedSecond;
    private TextView selectedThird;
    private OnFilterDoneListener filterListener;
    /**
     * Package-visible so GridSpanSizeLookup can read the sizes at layout time. Like thirdItems,
     * these must be non-null before setupRecyclerView, since the adapter calls size() on each
     * list.
     */
    List<String> firstItems;
    List<String> secondItems;
    private List<String> thirdItems;

    public BetterDoubleGridView(Context context) {
        this(context, null);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Inflates the merge layout directly into this view, so the recycler and confirm button
        // become its children and ButterKnife.bind can find them on the next line.
        inflate(context, R.layout.merge_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }

    public BetterDoubleGridView setFirstItems(List<String> firstItems) {
        this.firstItems = firstItems;
        return this;

    }

    public BetterDoubleGridView setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
        return this;
    }

    public BetterDoubleGridView setThirdItems(List<String> thirdItems) {
        this.thirdItems = thirdItems;
        return this;
    }

    /**
     * Call this after all three setters, because the adapter takes the list references current at
     * this call.
     */
    public BetterDoubleGridView setupRecyclerView() {
        // Four spans per row; GridSpanSizeLookup gives group headers all four spans so each header
        // starts its own row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new FilterGridAdapter(getContext(), firstItems, secondItems, thirdItems, this));

        return this;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the clicked view is a TextView whose String tag is looked up in the
        // item lists below.
        final TextView tv = (TextView) v;
        final String tag = (String) tv.getTag();

        // Clicking the selected item again deselects it; otherwise it replaces the selection of its group
        if (tv == selectedFirst) {
            selectedFirst = null;
            tv.setSelected(false);
        } else if (tv == selectedSecond) {
            selectedSecond = null;
            tv.setSelected(false);
        } else if (tv == selectedThird) {
            selectedThird = null;
            tv.setSelected(false);
        } else {
            // The group is found by list membership, checked against the first list and then the
            // second; a tag in neither list is treated as third. A string present in two lists
            // counts for the earlier one.
            if (firstItems.contains(tag)) {

                // Clear the old selection in this group first, so at most one view per group shows
                // as selected.
                if (selectedFirst != null) selectedFirst.setSelected(false);


                selectedFirst = tv;
                tv.setSelected(true);

            } else if (secondItems.contains(tag)) {

                if (selectedSecond != null) selectedSecond.setSelected(false);

                selectedSecond = tv;
                tv.setSelected(true);

            } else {

                if (selectedThird != null) selectedThird.setSelected(false);

                selectedThird = tv;
                tv.setSelected(true);

            }


        }


    }

    public BetterDoubleGridView setOnFilterDoneListener(OnFilterDoneListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    @OnClick(R.id.bt_confirm)
    public void clickDone() {

        // An empty group contributes "-1"; with only "A" chosen in the first group and "B" in the
        // third, param becomes "A,-1,B".
        String firstPos = selectedFirst == null ? "-1" : (String) selectedFirst.getTag();
        String secondPos = selectedSecond == null ? "-1" : (String) selectedSecond.getTag();
        String thirdPos = selectedThird == null ? "-1" : (String) selectedThird.getTag();
        String param = firstPos + "," + secondPos + "," + thirdPos;
        // The same joined string is passed as both text arguments, along with the constant 2;
        // nothing is sent when no listener is set.
        if (filterListener != null)
            filterListener.onFilterDone(2, param, param);
    }
}

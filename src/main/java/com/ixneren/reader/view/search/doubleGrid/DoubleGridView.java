/*
 * Builds a vertical white panel holding two four-column GridLayouts stacked one above the other.
 * setTopGridData and setBottomGridList replace a grid's contents with one padded TextView per
 * string. A tap on any cell sends that cell's text to the OnFilterDoneListener. Nothing is sent
 * while no listener is set.
 */
package com.ixneren.reader.view.search.doubleGrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.List;

/**
 * A filter panel of two grids of choices, top and bottom; a tap on a choice reports it as the
 * pick of menu 3.
 */
public class DoubleGridView extends LinearLayout {
    private static final int COLUMNS = 4;

    private final GridLayout mTopGrid;
    private final GridLayout mBottomGrid;
    private OnFilterDoneListener mListener;

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mTopGrid = new GridLayout(context);
        mBottomGrid = new GridLayout(context);
        for (GridLayout grid : new GridLayout[]{mTopGrid, mBottomGrid}) {
            grid.setColumnCount(COLUMNS);
            addView(grid);
        }
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        mListener = listener;
    }

    public void setTopGridData(List<String> items) {
        fill(mTopGrid, items);
    }

    public void setBottomGridList(List<String> items) {
        fill(mBottomGrid, items);
    }

    private void fill(GridLayout grid, List<String> items) {
        // Clearing first makes a second call replace the grid's cells instead of appending to
        // them.
        grid.removeAllViews();
        // 10dp turned into pixels. At density 2.0 each cell gets 20px of padding on every side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (String item : items) {
            TextView view = new TextView(getContext());
            view.setText(item);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(this::onItemClick);
            grid.addView(view);
        }
    }

    private void onItemClick(View view) {
        String text = ((TextView) view).getText().toString();
        if (mListener != null) {
            // The tapped text is passed as both title and value. The menu index is 3 whichever
            // grid the cell belongs to.
            mListener.onFilterDone(3, text, text);
        }
    }
}

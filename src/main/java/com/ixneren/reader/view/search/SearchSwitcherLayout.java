/*
 * Lays children out left to right and wraps them onto a new line when the row width would be
 * exceeded. onMeasure groups the children into lines and records a height for each line. It then
 * reports the line count to an optional listener and sets its own height to the sum of the line
 * heights, or to the first line only when singleLine is set. onLayout places the children from
 * those groups, so layout relies on a measure pass having run first.
 */
package com.ixneren.reader.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SearchSwitcherLayout extends ViewGroup{
    SparseArray<List<View>> linesViews = new SparseArray<>();
    SparseArray<Integer> lineHeights = new SparseArray<>();
    LineCountListener linesListener;
    boolean singleLine = false;
    /**
     * onLayout does nothing while this is false; it is set on a size change and when the child
     * count differs from the last measure.
     */
    boolean needsLayout = true;
    int lastChildCount;

    public void setLinesListener(LineCountListener linesListener) {
        this.linesListener = linesListener;
    }


    public interface LineCountListener{
        void onLinesCounted(int lines);
    }

    public SearchSwitcherLayout(Context context) {
        super(context);
    }

    public SearchSwitcherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSwitcherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!needsLayout) {
            return;
        }
        int count = linesViews.size();
        int lastTop = 0;
        int lastLeft = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            List<View> list = linesViews.get(i);
            for (int j = 0; j < list.size(); j++) {
                View view = list.get(j);
                int widthView = view.getMeasuredWidth();
                // No top padding is applied: lines start at y 0, while each line starts at the
                // left padding.
                view.layout(lastLeft, lastTop, lastLeft + widthView, lastTop + view.getMeasuredHeight());
                lastLeft += widthView;
            }
            lastTop += lineHeights.get(i) == null ? 0 : lineHeights.get(i);
            lastLeft = getPaddingLeft();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        linesViews.clear();
        lineHeights.clear();
        // The line groups cleared above are rebuilt below on every measure, whatever the value of
        // this flag.
        if (lastChildCount != getChildCount()) {
            needsLayout = true;
        }
        lastChildCount = getChildCount();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The available row width excludes the horizontal padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthLines = 0;
        int lines = 0;
        int heightLines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int widthView = view.getMeasuredWidth();
            // heightLines is not reset when a new line starts, so each line's recorded height is
            // the tallest child measured so far, earlier lines included.
            heightLines = Math.max(heightLines, view.getMeasuredHeight());
            if (linesViews.get(lines) != null && widthLines + widthView > width) {
                lines++;
                widthLines = widthView;
            } else {
                widthLines += widthView;
            }
            lineHeights.put(lines, heightLines);
            List<View> list = linesViews.get(lines);
            if (list == null) {
                list = new ArrayList<>();
                linesViews.put(lines, list);
            }
            list.add(view);
        }
        if (linesListener != null) {
            // lines is a zero-based index, so the count passed is one more than it; with no
            // children the count is still 1.
            linesListener.onLinesCounted(lines + 1);
        }

        // Measures again with an exact height so that the layout's height matches the summed line
        // heights.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getTotalHeight(), MeasureSpec.EXACTLY));
    }

    private int getTotalHeight() {
        int totalHeight = 0;
        for (int i = 0, size = lineHeights.size(); i < size; i++) {
            if (lineHeights.get(i) != null) {
                totalHeight += lineHeights.get(i);
            }
            if (singleLine) {
                break;
            }
        }
        return totalHeight;
    }}

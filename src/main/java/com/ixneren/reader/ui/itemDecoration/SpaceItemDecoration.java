/*
 * Spaces the items of a grid RecyclerView. Each item's left and right insets come from its column,
 * so every column gets the same total inset and adjacent items are separated by exactly spacing.
 * includeEdge selects whether outer borders and the first row's top also get spacing.
 */
package com.ixneren.reader.ui.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    /**
     * spanCount must be positive and match the grid's column count, since the modulo below divides
     * by it.
     */
    public SpaceItemDecoration(int spanCount,int spacing,boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position
        int position = parent.getChildAdapterPosition(view);
        // item column
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, columns get left/right insets of 30/10, 20/20 and
        // 10/30. Each neighbour gap is 10+20=30, and both outer edges get 30. Multiplying before
        // dividing limits integer truncation.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;

            // Only first-row items get a top inset, and every item gets a bottom one, so rows are
            // separated by spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount;
            // spacing - (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top inset, so the first row has no gap above it.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}

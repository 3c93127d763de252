/*
 * Tells the four-column GridLayoutManager how wide each position is: header positions take the
 * full row so each group starts on a new line, and item cells take one column. It reads the list
 * sizes from the grid view each time it is asked.
 */
package com.ixneren.reader.view.search.betterDoubleGrid;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BetterDoubleGridView view;

    GridSpanSizeLookup(BetterDoubleGridView target) {
        this.view = target;
    }

    // Group headers take the whole row, items one column
    @Override
    public int getSpanSize(int position) {
        // Sizes 3, 2, 4 give full-width rows at 0, 4 and 7. With no second group, first+1 equals
        // the third header's position, so both checks agree.
        if (position == 0 || position == view.firstItems.size() + 1)
            return 4;
        if (position == view.firstItems.size()
                + view.secondItems.size()
                + (view.secondItems.size() > 0 ? 2 : 1))
            return 4;

        return 1;
    }
}

package com.ixneren.reader.base;

import android.view.View;

/**
 * A click on a list item by its position.
 */
public interface MyItemClickListener {

    /**
     * view is the clicked item's view, and position is its index as the caller reports it.
     */
    void onItemClick(View view, int position);
}

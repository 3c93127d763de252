package com.ixneren.reader.common;

import android.view.View;

/**
 * A click on a list item, with the item's data.
 */
public interface OnRvItemClickListener<T> {

    /**
     * position is the item's index in the list and data is the item at it.
     */
    void onItemClick(View view, int position, T data);
}

package com.ixneren.reader.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list that takes the full size of its items inside a scrolling
 * parent; the support library's LinearLayoutManager already measures its items when the list wraps
 * its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adds no behaviour; the arguments go unchanged to LinearLayoutManager.
     */
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

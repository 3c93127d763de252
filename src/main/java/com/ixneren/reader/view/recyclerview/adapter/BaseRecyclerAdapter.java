package com.ixneren.reader.view.recyclerview.adapter;

import android.content.Context;

/**
 * The app's list adapter: a RecyclerArrayAdapter whose rows are BaseViewHolders.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {

    /**
     * A header or footer view, as addHeader and addFooter take them.
     */
    public interface ExtraViewCallback extends ItemView {
    }

    /**
     * Headers, footers, item clicks and load-more all come from RecyclerArrayAdapter unchanged.
     */
    public BaseRecyclerAdapter(Context context) {
        super(context);
    }
}

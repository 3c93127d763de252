/*
 * Narrows the row factory inherited from RecyclerArrayAdapter, so every subclass row must be a
 * BaseItemViewHolder; header, footer and data handling stay unchanged.
 */
package com.ixneren.reader.view.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are BaseItemViewHolders.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public abstract BaseItemViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);
}

package com.ixneren.reader.view.recyclerview.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

/**
 * A row of a BaseListAdapter, inflated from a layout.
 */
public class BaseItemViewHolder<M> extends BaseViewHolder<M> {

    /**
     * Adds no behaviour; BaseListAdapter's OnCreateViewHolder returns this type.
     */
    public BaseItemViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }
}

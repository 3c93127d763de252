/*
 * Holds one inflated header row. bind casts the row's root view to TextView, so the inflated
 * layout's root must be a TextView or bind throws ClassCastException.
 */
package com.ixneren.reader.view.search.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;

/**
 * A group's title in the filter grid.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_filter_header, parent, false));
    }

    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
}

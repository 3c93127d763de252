package com.ixneren.reader.view.search.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;

/**
 * A cell of the filter grid: its text, and the same text as its tag for the click listener.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(Context context, ViewGroup parent, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_filter_item, parent, false));
        itemView.setOnClickListener(listener);
    }

    public void bind(String text) {
        ((TextView) itemView).setText(text);
        // The shared click listener gets only the view, so the tag carries the text. Rebinding a
        // recycled holder replaces it.
        itemView.setTag(text);
    }
}

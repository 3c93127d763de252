/*
 * Produces exactly three rows, all of one view type, each inflated from the comment list item
 * layout. Nothing is bound to them, so their content comes only from that layout.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;

public class BookCommentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;

    private Context context;

    private String[] titles;

    public BookCommentRecyclerViewAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type inflates the same layout, and getItemViewType always returns 0.
        return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_comment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }


    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public int getItemCount() {
        if (titles == null) {

        }
        // The count is fixed at 3 whatever titles holds.
        return 3;
    }


    public class Item1ViewHolder extends RecyclerView.ViewHolder {
        public Item1ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Shows ranking books in RecyclerView rows of the item_one_book layout, one row per entry in
 * rankingList.data. onBindViewHolder fills cover, title, author and intro by position, and each
 * holder's throttled click reports its position to the MyItemClickListener given to the
 * constructor. There is a single view type, so every created holder is an Item1ViewHolder.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.base.MyItemClickListener;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.utils.ClickUtils;

public class RankListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list gives zero rows; when non-null, its data list must be non-null, since
     * getItemCount and onBindViewHolder size and index it.
     */
    private RankingList rankingList;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Per instance, so each adapter keeps its own listener.
     */
    private MyItemClickListener mItemClickListener;

    public RankListRecyclerViewAdapter(Context context, RankingList rankingList, MyItemClickListener itemClickListener) {
        this.context = context;
        this.rankingList = rankingList;
        this.mItemClickListener = itemClickListener;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        View layout = mLayoutInflater.inflate(R.layout.item_one_book, parent, false);
        mViewHolder = new Item1ViewHolder(layout);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Item1ViewHolder) {
            Item1ViewHolder viewHolder = (Item1ViewHolder) holder;
            // The position indexes rankingList.data directly, since there is no head row.
            RankingList.Book book = rankingList.data.get(position);
            // Glide shows default_cover while the cover loads.
            Glide.with(context)
                    .load(book.cover)
                    .placeholder(R.drawable.default_cover)
                    .into(viewHolder.iv_cover);
            viewHolder.tv_bookname.setText(book.book_name);
            viewHolder.tv_author.setText(book.author_name);
            viewHolder.tv_intro.setText(book.intro);
        }
    }

    @Override
    public int getItemCount() {
        return rankingList == null ? 0 : rankingList.data.size();
    }

    /**
     * Fields map layout ids to views: tv_title feeds tv_bookname and tv_content feeds tv_intro.
     */
    public class Item1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_title)
        TextView tv_bookname;
        @Bind(R.id.tv_content)
        TextView tv_intro;
        @Bind(R.id.tv_author)
        TextView tv_author;

        @Bind(R.id.tv_tag_2)
        TextView tv_tag2;
        @Bind(R.id.tv_tag_1)
        TextView tv_tag3;
        @Bind(R.id.iv_cover_tag)
        ImageView iv_tag;


        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The throttled listener set here forwards to onClick below.
            ClickUtils.setThrottledClickListener(itemView, v -> {
                onClick(itemView);
            });
        }

        @Override
        public void onClick(View view) {
            // A null listener makes the click do nothing; otherwise the listener gets the tapped
            // view and getPosition() at click time, so the index follows the holder's current
            // place in the list.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}

/*
 * Shows ranking categories, one row per entry in rankingListTop3.data, each with the category icon
 * and the names of its first three books. onBindViewHolder passes the row's Rank to the holder's
 * bindData, which fills the views and sets a click that opens the full ranking list for that
 * category's type and name.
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
import com.ixneren.reader.model.RankingListTop3;
import com.ixneren.reader.ui.activity.PublishRanklistActivity;
import com.ixneren.reader.ui.activity.RanklistActivity;
import com.ixneren.reader.utils.ClickUtils;

public class RankListTop3RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null gives no rows; a non-null value needs a non-null data list, which is sized and indexed
     * by position.
     */
    private RankingListTop3 rankingListTop3;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public RankListTop3RecyclerViewAdapter(Context context, RankingListTop3 rankingListTop3) {
        this.context = context;
        this.rankingListTop3 = rankingListTop3;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        View layout = mLayoutInflater.inflate(R.layout.item_ranking_top3, parent, false);
        mViewHolder = new Item1ViewHolder(layout);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Item1ViewHolder) {
            Item1ViewHolder viewHolder = (Item1ViewHolder) holder;
            RankingListTop3.Rank rank = rankingListTop3.data.get(position);
            viewHolder.bindData(context, rank);
        }
    }

    @Override
    public int getItemCount() {
        return rankingListTop3 == null ? 0 : rankingListTop3.data.size();
    }

    public class Item1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bank_icon)
        ImageView bank_icon;
        @Bind(R.id.book1_title)
        TextView book1_title;
        @Bind(R.id.book2_title)
        TextView book2_title;
        @Bind(R.id.book3_title)
        TextView book3_title;


        public Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each title slot takes the book at its index or an empty string, so a row reused from a
         * longer list keeps no old names. Example: with two books the first two titles are set and
         * the third is cleared. rank.lists must be non-null.
         */
        public void bindData(Context context, RankingListTop3.Rank rank) {
            Glide.with(context)
                    .load(rank.icon)
                    .into(bank_icon);
            if (rank.lists.size() > 0) {
                book1_title.setText(rank.lists.get(0).book_name);
            } else {
                book1_title.setText("");
            }
            if (rank.lists.size() > 1) {
                book2_title.setText(rank.lists.get(1).book_name);
            } else {
                book2_title.setText("");
            }
            if (rank.lists.size() > 2) {
                book3_title.setText(rank.lists.get(2).book_name);
            } else {
                book3_title.setText("");
            }
            // Set on every bind so the listener captures this row's rank. Types 7 and 8 open
            // PublishRanklistActivity and all other types RanklistActivity, both given the type
            // and name.
            ClickUtils.setThrottledClickListener(itemView, v -> {
                if (rank.type == 7 || rank.type == 8) {
                    PublishRanklistActivity.startActivity(context, rank.type, rank.name);
                } else
                    RanklistActivity.startActivity(context, rank.type, rank.name);
            });
        }


    }
}

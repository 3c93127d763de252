/*
 * Lists ranking books through the shared BaseListAdapter, whose OnCreateViewHolder supplies an
 * anonymous holder that fills the item_one_book layout from each RankingList.Book. The mType given
 * to setType changes how the two tag fields are filled.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.view.recyclerview.adapter.BaseItemViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseListAdapter;

public class RankListAdapter extends BaseListAdapter<RankingList.Book> {

    /**
     * Read at bind time, so a new value affects only rows bound after setType; 5 is the only value
     * the code checks.
     */
    int mType;

    public RankListAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public BaseItemViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseItemViewHolder<RankingList.Book>(parent, R.layout.item_one_book) {
            @Override
            public void setData(RankingList.Book bean) {
                super.setData(bean);
                // The cover falls back to default_cover.
                holder.setImageUrl(R.id.iv_cover, bean.cover, R.drawable.default_cover)
                        .setText(R.id.tv_title, bean.book_name)
                        .setText(R.id.tv_content, bean.intro)
                        .setText(R.id.tv_author, bean.author_name);
                // For type 5 with a positive week_value, tag 1 shows the number and tag 2 shows
                // the category. Otherwise tag 1 shows the category and tag 2 is hidden, since
                // rows are recycled.
                if (mType == 5 && bean.week_value > 0) {
                    holder.setText(R.id.tv_tag_1, bean.week_value + "")
                            .setVisible(R.id.tv_tag_2, true)
                            .setText(R.id.tv_tag_2, bean.category_name_2);
                } else {
                    holder.setText(R.id.tv_tag_1, bean.category_name_2)
                            .setVisible(R.id.tv_tag_2, false);
                }
                // The honor image shows only for a positive fans_title; visibility is set on both
                // paths so a reused row is corrected.
                if (bean.fans_title <= 0) {
                    holder.getView(R.id.book_honor_title_iv).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.book_honor_title_iv).setVisibility(View.VISIBLE);
                }

            }
        };
    }
}

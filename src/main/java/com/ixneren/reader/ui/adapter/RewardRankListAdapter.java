/*
 * Lists the reward ranking: each row shows avatar, nickname and amount in yuan, plus a rank index
 * derived from the row's adapter position. The index is shown only for the first nine rows and
 * colored to mark the top three.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.RewardRankResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class RewardRankListAdapter extends BaseRecyclerAdapter<RewardRankResult.DataBean> {
    public RewardRankListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<RewardRankResult.DataBean>(parent, R.layout.item_fans_rank) {
            @Override
            public void setData(RewardRankResult.DataBean data) {
                super.setData(data);
                // Adapter positions start at 0, so the first row gets rank 1.
                int position = getAdapterPosition() + 1;
                holder.setCircleImageUrl(R.id.avatar_img, data.avatar, R.drawable.default_headicon)
                        .setText(R.id.tv_name, data.nick_name)
                        .setText(R.id.tv_count, data.amount + "元");
                // Ranks 1 to 9 show their number. From rank 10 on, the index view is INVISIBLE,
                // which keeps its space so the columns line up, and its text is reset to a
                // placeholder.
                if (position < 10) {
                    holder.setText(R.id.tv_index, position + "");
                    holder.setVisible(R.id.tv_index, View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_index, 1 + "");
                    holder.setVisible(R.id.tv_index, View.INVISIBLE);
                }
                // Example: rank 2 gets the main color and rank 5 gets text_color_99. Both branches
                // set the color because holders are recycled between positions.
                if (position > 3) {
                    holder.setTextColorRes(R.id.tv_index, R.color.text_color_99);
                } else {
                    holder.setTextColorRes(R.id.tv_index, R.color.main);
                }
            }
        };
    }
}

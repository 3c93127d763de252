/*
 * Binds lottery ticket entries into list rows. Each row shows the card name, its description, a
 * draw button whose text, colour and enabled state come from the entry, and an expiry line.
 * OnCreateViewHolder makes one anonymous holder per row, and setData fills that holder each time a
 * ticket is bound to it.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixneren.reader.R;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class MyLotteryAdaprer extends BaseRecyclerAdapter<MyLotteryListData.ListsBean> {
    public MyLotteryAdaprer(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyLotteryListData.ListsBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MyLotteryListData.ListsBean>(parent, R.layout.item_mylottery_ticket) {
            @Override
            public void setData(MyLotteryListData.ListsBean data) {
                super.setData(data);
                holder.setText(R.id.tv_lottery_title, data.card_name);
                holder.setText(R.id.tv_raffle_content, data.card_describe);
                LinearLayout view = (LinearLayout) holder.getView(R.id.ll_item_lottery_bg);
                // The button is active only when the entry is within its time and statusX is "1".
                // A statusX of "2" shows the claimed state. Any other case shows the expired
                // state, including "1" outside its time. Each branch sets both enabled and
                // selected, so a reused row never keeps the state of its previous ticket.
                if (data.isInTime&&data.statusX.equals("1")) {
                    holder.getView(R.id.tv_to_lotto).setEnabled(true);
                    holder.getView(R.id.tv_to_lotto).setSelected(true);
                    holder.setText(R.id.tv_to_lotto, "去抽奖").setTextColor(R.id.tv_to_lotto, getContext().getResources().getColor(R.color.main));
                } else if (data.statusX.equals("2")) {
                    holder.getView(R.id.tv_to_lotto).setEnabled(false);
                    holder.getView(R.id.tv_to_lotto).setSelected(false);
                    holder.setText(R.id.tv_to_lotto, "已领取").setTextColor(R.id.tv_to_lotto, getContext().getResources().getColor(R.color.text_color_lottery_gray));
                } else {
                    holder.getView(R.id.tv_to_lotto).setEnabled(false);
                    holder.getView(R.id.tv_to_lotto).setSelected(false);
                    holder.setText(R.id.tv_to_lotto, "已失效").setTextColor(R.id.tv_to_lotto, getContext().getResources().getColor(R.color.text_color_lottery_gray));
                }
                // valid_end_date is shown exactly as it arrives, after a fixed label prefix.
                holder.setText(R.id.tv_raffle_deadline,"有效期:"+data.valid_end_date);
            }
        };
    }
}

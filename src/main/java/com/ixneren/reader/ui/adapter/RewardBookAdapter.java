/*
 * Renders reward gift choices: each row shows the gift price with a yuan suffix, its image, and a
 * selected state taken from the item's isChecked flag.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.RewardGiftItemData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class RewardBookAdapter extends BaseRecyclerAdapter<RewardGiftItemData> {

    public RewardBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<RewardGiftItemData>(parent, R.layout.item_reward_gift) {
            @Override
            public void setData(RewardGiftItemData data) {
                super.setData(data);
                holder.setText(R.id.reward_gift_name, data.price + "元");
                // Selection lives on the data, not the view, so toggling isChecked shows only
                // after the row is rebound; recycled rows also pick up the right state this way.
                holder.getItemView().setSelected(data.isChecked);
                holder.setImageResource(R.id.reward_gift_image, data.image);
            }
        };
    }
}

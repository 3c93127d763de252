/*
 * Binds sign-in award entries into item_sign_reward rows: title and intro text, plus a special
 * icon that shows for any is_highlight other than 0. A tv_get label takes its text, colour and
 * state from statusX. Status 1 is claimable and selected, 2 is claimed and disabled, and any other
 * value is pending. No click handling is set up in this adapter.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.NewUserSignResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

/**
 * <p/>
 * Description: 签到奖励
 */
public class SignRewardListAdapter extends BaseRecyclerAdapter<NewUserSignResult.DataBean.AwardStrBean> {
    private StringBuilder sb= new StringBuilder();
    private SparseArray<Integer> listKey= new SparseArray<>();
    public SignRewardListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same anonymous holder; viewType is never checked.
        return new BaseViewHolder<NewUserSignResult.DataBean.AwardStrBean>(parent, R.layout.item_sign_reward) {
            @Override
            public void setData(NewUserSignResult.DataBean.AwardStrBean itemData) {
                super.setData(itemData);
                holder.setText(R.id.tv_title, itemData.title)

                        .setText(R.id.tv_content, itemData.intro);

                TextView view = (TextView) holder.getView(R.id.tv_get);
                // Holders are reused, so enabled and selected are reset before the switch;
                // otherwise a row once shown as claimed would stay disabled after rebinding.
                view.setEnabled(true);
                view.setSelected(false);
                if (itemData.is_highlight==0){
                    holder.setVisible(R.id.iv_sign_special, View.GONE);
                }else {
                    holder.setVisible(R.id.iv_sign_special, View.VISIBLE);
                }
                switch (itemData.statusX) {
                    case 1:
                        view.setText("领取");
                        view.setTextColor(mContext.getResources().getColor(R.color.white));
                        view.setSelected(true);
                        break;
                    case 2:
                        view.setText("已领取");
                        view.setTextColor(mContext.getResources().getColor(R.color.task_get_ed));
                        view.setEnabled(false);
                        break;
                    default:
                        view.setText("待完成");
                        view.setTextColor(mContext.getResources().getColor(R.color.task_get_ed_title));
                        view.setSelected(false);
                        break;
                }
            }
        };
    }

}

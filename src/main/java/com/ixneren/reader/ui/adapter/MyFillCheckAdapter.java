/*
 * Lists card rows that each show an expiry text and a button. Tapping the button records a
 * ButtonClick statistics event, then opens SignDetailsActivity with that row's card_id and
 * card_flag_id.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class MyFillCheckAdapter extends BaseRecyclerAdapter<MyLotteryListData.ListsBean> {

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
    /**
     * Kept so the click listener can launch the activity.
     */
    final Context context;

    public MyFillCheckAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {

        return new BaseViewHolder<MyLotteryListData.ListsBean>(parent, R.layout.activity_my_fillcheck) {
            @Override
            public void setData(MyLotteryListData.ListsBean s) {
                super.setData(s);
                // The listener is replaced on every bind, so a recycled row always opens the card
                // it currently shows.
                holder.setOnClickListener(R.id.tv_toFillCheck, view -> {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("wode",
                            "补签卡使用"));
                    SignDetailsActivity.startSignFillCheckActivity(context, s.card_id, s.card_flag_id);
                });
                // The end date is shown as received, without formatting.
                holder.setText(R.id.tv_fillcheck_date, "有效期:" + s.valid_end_date);
            }
        };
    }

}

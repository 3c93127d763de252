/*
 * Shows coupon rows in the item_explore_history layout. Each row displays the balance with a fixed
 * suffix. For statuses "1", "2" and "3" it also shows the formatted end date with a fixed suffix.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.MyCouponListData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class MyCouponListAdapter extends BaseRecyclerAdapter<MyCouponListData.DataBean> {

    /**
     * The trailing space in the pattern is kept in every formatted date.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd ");

    public MyCouponListAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {

        return new BaseViewHolder<MyCouponListData.DataBean>(parent, R.layout.item_explore_history) {
            @Override
            public void setData(MyCouponListData.DataBean s) {
                super.setData(s);
                holder.setText(R.id.tv_bookname, s.balance + "代金券");

                // valid_end_date is parsed with Long.valueOf and formatted as epoch milliseconds,
                // so a non-numeric value throws NumberFormatException. Any other status leaves
                // tv_time as it was.
                if ("1".equals(s.status)) {
                    holder.setText(R.id.tv_time, format.format(Long.valueOf(s.valid_end_date)) + "到期");
                } else if ("2".equals(s.status)) {
                    holder.setText(R.id.tv_time, format.format(Long.valueOf(s.valid_end_date)) + "到期");
                }
                if ("3".equals(s.status)) {
                    holder.setText(R.id.tv_time, format.format(Long.valueOf(s.valid_end_date)) + "到期");
                }

            }
        };
    }

}

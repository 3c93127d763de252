/*
 * Binds order records into rows showing a description, a price with a coin suffix, and a formatted
 * creation time. The adapter keeps one date formatter shared by all its holders.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class OrderRecordListAdapter extends BaseRecyclerAdapter<OrderRecordResult.DataBean> {
    /**
     * The formatter uses the device's default time zone and is shared by every row of this
     * adapter.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public OrderRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<OrderRecordResult.DataBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<OrderRecordResult.DataBean>(parent, R.layout.item_order_record) {
            @Override
            public void setData(OrderRecordResult.DataBean dataBean) {
                super.setData(dataBean);
                // created_at must be a decimal string of epoch milliseconds: Long.valueOf parses
                // it, and DateFormat.format treats a Number as milliseconds. A non-numeric value
                // throws NumberFormatException.
                holder.setText(R.id.tv_order_name, dataBean.description)
                        .setText(R.id.tv_order_value, dataBean.price + "K币")
                        .setText(R.id.tv_order_time, format.format(Long.valueOf(dataBean.created_at)));
            }
        };
    }
}

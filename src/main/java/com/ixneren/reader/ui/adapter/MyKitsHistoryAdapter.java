/*
 * Lists kit history rows, each with a name and a time. The name is a fixed label when horn_type is
 * 0 and the row's own content otherwise.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.MyKitsHistoryResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class MyKitsHistoryAdapter extends BaseRecyclerAdapter<MyKitsHistoryResult.DataBean> {

    public MyKitsHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {

        return new BaseViewHolder<MyKitsHistoryResult.DataBean>(parent, R.layout.item_mykits_history) {
            @Override
            public void setData(MyKitsHistoryResult.DataBean s) {
                super.setData(s);
                // Only horn_type 0 gets the fixed label. Any other value shows content as given.
                if (s.horn_type == 0) {
                    holder.setText(R.id.tv_kits_name, "全站喇叭");
                } else {
                    holder.setText(R.id.tv_kits_name, s.content);
                }
                // The time string is shown as received, without formatting.
                holder.setText(R.id.tv_time, s.time);
            }
        };
    }

}

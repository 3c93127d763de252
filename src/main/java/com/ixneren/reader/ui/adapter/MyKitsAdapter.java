/*
 * Lists kit rows showing a fixed prefix and the expiry value. setData replaces all rows in one
 * step by clearing the inherited rows and adding the new list.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

public class MyKitsAdapter extends BaseRecyclerAdapter<MyKitsResult.DataBean> {

    /**
     * Holds the last list given to setData. The rows on screen come from the inherited storage
     * that addAll fills.
     */
    private ArrayList<MyKitsResult.DataBean> mDatas = new ArrayList<>();

    private Context mContext;

    /**
     * Clearing first makes the new list replace the rows instead of appending to them. A null list
     * is passed to addAll unchanged.
     */
    public void setData(ArrayList<MyKitsResult.DataBean> mDatas) {
        this.mDatas = mDatas;
        clear();
        addAll(mDatas);
    }

    public MyKitsAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, int viewType) {

        return new BaseViewHolder<MyKitsResult.DataBean>(parent, R.layout.item_mykits_content) {
            // This holder's setData binds a single row and is separate from the adapter's setData.
            @Override
            public void setData(MyKitsResult.DataBean s) {
                super.setData(s);
                holder.setText(R.id.tv_horn_end_time, "有效期: " + s.expire_at);
            }
        };
    }


}

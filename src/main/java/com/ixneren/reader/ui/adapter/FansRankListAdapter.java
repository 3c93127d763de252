/*
 * Binds fan-ranking records to item_fans_rank rows, showing a circular avatar loaded from the icon
 * URL with default_headicon as fallback, the nickname, the fan value and the rank position.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.FansRankListData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class FansRankListAdapter extends BaseRecyclerAdapter<FansRankListData.Page.Record> {
    public FansRankListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<FansRankListData.Page.Record>(parent, R.layout.item_fans_rank) {
            @Override
            public void setData(FansRankListData.Page.Record data) {
                super.setData(data);
                // All fields are read from data.obj, so every record needs a non-null obj.
                holder.setCircleImageUrl(R.id.avatar_img, data.obj.icon, R.drawable.default_headicon)
                .setText(R.id.tv_name, data.obj.nick)
                .setText(R.id.tv_count, data.obj.num+"粉丝值")
                .setText(R.id.tv_index, data.obj.pos+"");
            }
        };
    }
}

/*
 * Shows interaction messages in a list. Each row gets an avatar from pic, falling back to the
 * default head icon, plus the message text and the creation time rendered as yyyy-MM-dd HH:mm:ss.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class ReaderInteractionListAdapter extends BaseRecyclerAdapter<ReaderPageData.Content> {
    /**
     * One formatter per adapter, reused across all bound rows instead of being built on each bind.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ReaderInteractionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ReaderPageData.Content>(parent, R.layout.item_all_interaction_list) {
            @Override
            public void setData(ReaderPageData.Content data) {
                super.setData(data);
                // createTime goes straight to DateFormat.format(Object), which takes a Date or a
                // Number of milliseconds and throws IllegalArgumentException for anything else.
                holder.setCircleImageUrl(R.id.avatar_img, data.pic,R.drawable.default_headicon)
                        .setText(R.id.tv_message, data.message)
                        .setText(R.id.tv_time,format.format(data.createTime));
            }
        };
    }
}

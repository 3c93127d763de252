/*
 * Binds reply comments to rows of the reply item layout. Each holder created in OnCreateViewHolder
 * fills the avatar, nickname, content, source, quoted text and formatted creation time from one
 * Comment whenever the base adapter hands it data.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class ReaderCommentReplyListAdapter extends BaseRecyclerAdapter<ReaderPageData.Comment> {
    /**
     * Every holder this adapter creates shares this formatter, and SimpleDateFormat keeps mutable
     * state, so it should only be used on the thread that binds rows.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ReaderCommentReplyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ReaderPageData.Comment>(parent, R.layout.item_reader_pager_reply) {
            @Override
            public void setData(ReaderPageData.Comment data) {
                super.setData(data);
                // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds, so
                // createtime must be one of those or this throws IllegalArgumentException.
                holder.setCircleImageUrl(R.id.icon, data.user.icon, R.drawable.default_headicon)
                        .setText(R.id.title, data.user.nickname)
                        .setText(R.id.content, data.content)
                        .setText(R.id.source,data.source)
                        .setText(R.id.referred_text, data.contextContent)
                        .setText(R.id.time,format.format(data.createtime));
            }
        };
    }
}

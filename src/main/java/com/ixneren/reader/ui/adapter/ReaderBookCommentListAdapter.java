package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.view.recyclerview.adapter.BaseItemViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseListAdapter;

import java.text.SimpleDateFormat;

/**
 * 详情评论列表适配器
 */

public class ReaderBookCommentListAdapter extends BaseListAdapter<BookDetail.CommentBean> {
    /**
     * The format is not used by the binding below. SimpleDateFormat is not thread-safe, so one
     * instance should be used only from the UI thread.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ReaderBookCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseItemViewHolder<BookDetail.CommentBean>(parent, R.layout.item_comment_list) {
            @Override
            public void setData(BookDetail.CommentBean bean) {
                // Nothing is bound beyond what the base class does, so this row shows only the
                // layout's own content.
                super.setData(bean);
            }
        };
    }
}

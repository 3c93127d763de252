/*
 * Binds each topic entry to an item_wellchosen_topic_layout row, showing its cover image, title
 * and intro. The viewType argument is ignored, so all rows share one layout.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

/**
 * 主题列表Adapter
 */

public class TopicListAdapter extends BaseRecyclerAdapter<TopicListResult.DataBean> {

    public TopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TopicListResult.DataBean>(parent, R.layout.item_wellchosen_topic_layout) {
            @Override
            public void setData(TopicListResult.DataBean o) {
                super.setData(o);
                // Cover loading is given default_cover_h as an extra argument, the same drawable
                // the banner holder uses as its Glide placeholder.
                holder.setImageUrl(R.id.iv_cover,o.cover,R.drawable.default_cover_h)
                        .setText(R.id.tv_content,o.intro)
                        .setText(R.id.tv_title,o.title);
            }
        };
    }

}

/*
 * Shows each topic entry as a card with its title, first-level category and creation time, plus a
 * cover image loaded from the entry's URL. The cover's height is recomputed from the current
 * screen width on every bind, so cards keep one aspect ratio across devices.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class DiscoverNewBooksAdapter extends BaseRecyclerAdapter<TopicListResult.DataBean> {

    public DiscoverNewBooksAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TopicListResult.DataBean>(parent,R.layout.item_discover_good_book_layout){
            @Override
            public void setData(TopicListResult.DataBean dataBean) {
                super.setData(dataBean);
                holder.setText(R.id.tv_bookname,dataBean.title)
                        .setText(R.id.tv_book_tag,dataBean.category_name_1)
                        .setText(R.id.tv_book_data,dataBean.create_time);
                ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
                // Cover height follows the screen width at a 335:132 ratio.
                int coverHeight = (int) (ScreenUtils.getScreenWidth(mContext) * 132 / 335.0);
                // Worked example: on a 1080 px wide screen the height is 1080 * 132 / 335.0 =
                // 425.67, truncated to 425 px, while the width fills the parent.
                ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = coverHeight;
                iv_cover.setLayoutParams(layoutParams);
                // The image is set only after the resized layout params, so it loads into the
                // final box; default_cover_h is passed as the fallback drawable.
                holder.setImageUrl(R.id.iv_cover,dataBean.cover,R.drawable.default_cover_h);
            }
        };
    }
}

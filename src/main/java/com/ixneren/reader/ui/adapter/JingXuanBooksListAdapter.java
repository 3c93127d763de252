/*
 * Supplies one card layout for selected books through BaseRecyclerAdapter. Every view type gets a
 * BaseViewHolder for item_one_book, whose setData fills the cover image and the title, intro,
 * author and category texts from a DataBean.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.JingxuanBooksData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class JingXuanBooksListAdapter extends BaseRecyclerAdapter<JingxuanBooksData.DataBean> {
    public JingXuanBooksListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new BaseViewHolder<JingxuanBooksData.DataBean>(viewGroup, R.layout.item_one_book) {
            @Override
            public void setData(JingxuanBooksData.DataBean dataBean) {
                // The base setData runs first, then the chained setters on holder fill every view
                // in one expression.
                super.setData(dataBean);
                holder.setImageUrl(R.id.iv_cover, dataBean.cover).setText(R.id.tv_title, dataBean.book_name).setText(R.id.tv_content, dataBean.intro).setText(R.id.tv_author, dataBean.author_name).setText(R.id.tv_tag_2, dataBean.category_name_2).setText(R.id.tv_tag_1, dataBean.category_name_2);
            }
        };
    }

}

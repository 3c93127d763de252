/*
 * Fills book-list rows with a title, subtitle and cover, and sizes the cover to full width and
 * half the screen width in height. It works like the activity-center rows except for that ratio
 * and the row layout.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class BookListAdapter extends BaseRecyclerAdapter<BookListResult.BookListData> {
    public BookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookListResult.BookListData>(parent, R.layout.item_book_list) {
            @Override
            public void setData(BookListResult.BookListData bookListData) {
                super.setData(bookListData);
                holder.setText(R.id.tv_content, bookListData.sub_title).setText(R.id.tv_title, bookListData.title);
                Glide.with(getContext()).load(bookListData.cover).into((ImageView) getView(R.id.iv_cover));

                // Half the screen width is used as the cover height. For example, a 1080 px screen
                // gives a 540 px cover, a 2:1 banner across the row.
                int width = ScreenUtils.getScreenWidth(mContext) / 2;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                // New LayoutParams are created on every bind, replacing whatever the layout file
                // set on iv_cover.
                getView(R.id.iv_cover).setLayoutParams(layoutParams);
            }
        };
    }
}

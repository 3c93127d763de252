/*
 * Fills bookshelf rows for the BaseListAdapter: each ReaderPageData.Shelf sets the cover, book
 * name and author of the item_all_reader_bookshelf layout.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.view.recyclerview.adapter.BaseItemViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseListAdapter;

/**
 * 书架列表适配器
 */

public class ReaderBookshelfListAdapter extends BaseListAdapter<ReaderPageData.Shelf> {

    public ReaderBookshelfListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseItemViewHolder<ReaderPageData.Shelf>(parent, R.layout.item_all_reader_bookshelf) {
            @Override
            public void setData(ReaderPageData.Shelf book) {
                super.setData(book);
                // The cover uses the two-argument setImageUrl, so no fallback drawable is passed.
                holder.setImageUrl(R.id.iv_cover, book.bookCover)
                .setText(R.id.tv_bookname, book.bookName)
                .setText(R.id.tv_author, book.author);
            }
        };
    }
}

/*
 * Shows one category's books as list rows on top of the project's BaseRecyclerAdapter, with each
 * row's holder receiving its book through setData.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class BookRoomTwoLevelListAdapter extends BaseRecyclerAdapter<CategoryBookList.CategoryBook> {

    public BookRoomTwoLevelListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds an anonymous holder for item_one_book. setData fills the cover
        // (default_cover as fallback image), title, intro, second-level category name and author.
        // It then sets a click that opens BookDetailActivity with the book id as a string, the
        // name and 1.
        return new BaseViewHolder<CategoryBookList.CategoryBook>(parent, R.layout.item_one_book) {
            @Override
            public void setData(CategoryBookList.CategoryBook book) {
                super.setData(book);
                holder.setImageUrl(R.id.iv_cover, book.cover, R.drawable.default_cover)
                        .setText(R.id.tv_title, book.book_name)
                        .setText(R.id.tv_content, book.intro)
                        .setText(R.id.tv_tag_1, book.category_name_2)
                        .setText(R.id.tv_author, book.author_name);

                ClickUtils.setThrottledClickListener(holder.itemView, v -> BookDetailActivity.startActivity(holder.itemView.getContext(), book.book_id + "", book.book_name, 1));
            }
        };

    }
}

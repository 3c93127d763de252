/*
 * Fills single-book rows for a list of an author's books with the cover, title, intro, author and
 * two tags. The cover address is not taken from the item; ReaderUtils.getCoverUrl builds it from
 * the book id.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.AuthorBooksData;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class AuthorBooksListAdapter extends BaseRecyclerAdapter<AuthorBooksData.Book> {
    public AuthorBooksListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<AuthorBooksData.Book>(parent, R.layout.item_one_book) {
            @Override
            public void setData(AuthorBooksData.Book book) {
                super.setData(book);
                // The bid is turned into a String by concatenation with "" for getCoverUrl.
                // tv_tag_1 receives catel3name and tv_tag_2 receives catel2name, crossed relative
                // to the view id numbering.
                holder.setImageUrl(R.id.iv_cover, ReaderUtils.getCoverUrl(mContext, book.bid + ""))
                        .setText(R.id.tv_title, book.title)
                        .setText(R.id.tv_content, book.intro)
                        .setText(R.id.tv_author, book.author)
                        .setText(R.id.tv_tag_2, book.catel2name)
                        .setText(R.id.tv_tag_1, book.catel3name);
            }
        };
    }
}

/*
 * Binds the four fields of an ItemAuthorWriteOtherOneHolder to a single-book layout and nulls them
 * on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$ItemAuthorWriteOtherOneHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.ItemAuthorWriteOtherOneHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field name differs from its id: iv_top1, tv_bookname1, tv_author1 and tv_info are read
     * from book_cover, book_name, book_author and book_info. The quoted field name, not the id, is
     * what appears if a lookup or cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_top1 = finder.castView((View) finder.findRequiredView(source, R.id.book_cover, "field 'iv_top1'"), R.id.book_cover, "field 'iv_top1'");
        target.tv_bookname1 = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'tv_bookname1'"), R.id.book_name, "field 'tv_bookname1'");
        target.tv_author1 = finder.castView((View) finder.findRequiredView(source, R.id.book_author, "field 'tv_author1'"), R.id.book_author, "field 'tv_author1'");
        target.tv_info = finder.castView((View) finder.findRequiredView(source, R.id.book_info, "field 'tv_info'"), R.id.book_info, "field 'tv_info'");
    }

    @Override
    public void unbind(T target) {
        target.iv_top1 = null;
        target.tv_bookname1 = null;
        target.tv_author1 = null;
        target.tv_info = null;
    }
}

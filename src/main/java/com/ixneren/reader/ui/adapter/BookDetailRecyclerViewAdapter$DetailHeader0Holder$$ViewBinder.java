/*
 * Connects the twelve view fields of a DetailHeader0Holder to the views of its inflated header
 * layout and later releases them. bind looks up each required view by resource id inside the given
 * source and assigns it to the matching field. unbind sets the same twelve fields back to null, so
 * the two methods must stay in step whenever a field is added or removed.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$DetailHeader0Holder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.DetailHeader0Holder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which in ButterKnife fails with an exception
     * naming the quoted field when the id is absent from source. castView then casts the view to
     * the field's declared type, so a layout that lacks one of these ids, or uses a different
     * widget class, breaks binding at once.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_cover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'"), R.id.iv_cover, "field 'iv_cover'");
        target.tv_bookname = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'"), R.id.tv_bookname, "field 'tv_bookname'");
        target.tv_wordcount = finder.castView((View) finder.findRequiredView(source, R.id.tv_wordcount, "field 'tv_wordcount'"), R.id.tv_wordcount, "field 'tv_wordcount'");
        target.tv_author = finder.castView((View) finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'"), R.id.tv_author, "field 'tv_author'");
        target.book_status_tv = finder.castView((View) finder.findRequiredView(source, R.id.book_status_tv, "field 'book_status_tv'"), R.id.book_status_tv, "field 'book_status_tv'");
        target.book_type_tv = finder.castView((View) finder.findRequiredView(source, R.id.book_type_tv, "field 'book_type_tv'"), R.id.book_type_tv, "field 'book_type_tv'");
        target.tv_category = finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'"), R.id.tv_category, "field 'tv_category'");
        target.tv_reader_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_reader_number, "field 'tv_reader_number'"), R.id.tv_reader_number, "field 'tv_reader_number'");
        target.tv_update_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'"), R.id.tv_update_time, "field 'tv_update_time'");
        target.tv_iltc = finder.castView((View) finder.findRequiredView(source, R.id.tv_iltc, "field 'tv_iltc'"), R.id.tv_iltc, "field 'tv_iltc'");
        // cover_bg is declared as a plain View, so it is assigned straight from the lookup with no
        // castView step.
        target.cover_bg = (View) finder.findRequiredView(source, R.id.cover_bg, "field 'cover_bg'");
        target.book_honor_title_iv = finder.castView((View) finder.findRequiredView(source, R.id.book_honor_title_iv, "field 'book_honor_title_iv'"), R.id.book_honor_title_iv, "field 'book_honor_title_iv'");
    }

    /**
     * Clearing every field drops the holder's references to its views; any use of them after this
     * and before a new bind meets null.
     */
    @Override
    public void unbind(T target) {
        target.iv_cover = null;
        target.tv_bookname = null;
        target.tv_wordcount = null;
        target.tv_author = null;
        target.book_status_tv = null;
        target.book_type_tv = null;
        target.tv_category = null;
        target.tv_reader_number = null;
        target.tv_update_time = null;
        target.tv_iltc = null;
        target.cover_bg = null;
        target.book_honor_title_iv = null;
    }
}

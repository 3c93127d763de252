/*
 * Binds and releases the twenty-five views of the five-book block on its holder with ButterKnife.
 * bind looks up each id in the source and stores the view on the target; unbind clears the same
 * fields. Views for book positions 0 to 4 share a numeric suffix, so cl_book2, iv_cover2,
 * tv_bookname2 and tv_author2 all belong to the third book. The description string passed with
 * each lookup names the field, so a missing id or a view of the wrong type fails with an error
 * that names that field.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * T is bounded by FiveBookViewHolder, so the same binder also fills subclasses of that holder.
 */
public class WellChosenListAdapter$FiveBookViewHolder$$ViewBinder<T extends WellChosenListAdapter.FiveBookViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the finder searches, such as a root view; every lookup is required, so
     * any id absent from that layout stops binding with an exception.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView returns the type of the field being assigned, so a layout whose iv_icon is not
        // an ImageView fails here rather than at first use.
        target.iv_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_more = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'"), R.id.tv_more, "field 'tv_more'");
        // Only position 0 has an intro and a tag view, so only the first book can show these
        // details.
        target.tv_intro0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro0, "field 'tv_intro0'"), R.id.tv_intro0, "field 'tv_intro0'");
        target.tv_tag0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag0, "field 'tv_tag0'"), R.id.tv_tag0, "field 'tv_tag0'");
        // One container per book position; the covers, names and authors below follow the same 0
        // to 4 order.
        target.cl_book0 = finder.castView((View) finder.findRequiredView(source, R.id.cl_book0, "field 'cl_book0'"), R.id.cl_book0, "field 'cl_book0'");
        target.cl_book1 = finder.castView((View) finder.findRequiredView(source, R.id.cl_book1, "field 'cl_book1'"), R.id.cl_book1, "field 'cl_book1'");
        target.cl_book2 = finder.castView((View) finder.findRequiredView(source, R.id.cl_book2, "field 'cl_book2'"), R.id.cl_book2, "field 'cl_book2'");
        target.cl_book3 = finder.castView((View) finder.findRequiredView(source, R.id.cl_book3, "field 'cl_book3'"), R.id.cl_book3, "field 'cl_book3'");
        target.cl_book4 = finder.castView((View) finder.findRequiredView(source, R.id.cl_book4, "field 'cl_book4'"), R.id.cl_book4, "field 'cl_book4'");
        // Covers for positions 0 to 4, matching the containers above by suffix.
        target.iv_cover0 = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover0, "field 'iv_cover0'"), R.id.iv_cover0, "field 'iv_cover0'");
        target.iv_cover1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover1, "field 'iv_cover1'"), R.id.iv_cover1, "field 'iv_cover1'");
        target.iv_cover2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover2, "field 'iv_cover2'"), R.id.iv_cover2, "field 'iv_cover2'");
        target.iv_cover3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover3, "field 'iv_cover3'"), R.id.iv_cover3, "field 'iv_cover3'");
        target.iv_cover4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover4, "field 'iv_cover4'"), R.id.iv_cover4, "field 'iv_cover4'");
        // Titles for positions 0 to 4; the holder must fill them for the same positions as the
        // covers.
        target.tv_bookname0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname0, "field 'tv_bookname0'"), R.id.tv_bookname0, "field 'tv_bookname0'");
        target.tv_bookname1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname1, "field 'tv_bookname1'"), R.id.tv_bookname1, "field 'tv_bookname1'");
        target.tv_bookname2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname2, "field 'tv_bookname2'"), R.id.tv_bookname2, "field 'tv_bookname2'");
        target.tv_bookname3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname3, "field 'tv_bookname3'"), R.id.tv_bookname3, "field 'tv_bookname3'");
        target.tv_bookname4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname4, "field 'tv_bookname4'"), R.id.tv_bookname4, "field 'tv_bookname4'");
        // Authors for positions 0 to 4, the last group bound; a missing tv_author4 fails after
        // every other field is already set.
        target.tv_author0 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author0, "field 'tv_author0'"), R.id.tv_author0, "field 'tv_author0'");
        target.tv_author1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author1, "field 'tv_author1'"), R.id.tv_author1, "field 'tv_author1'");
        target.tv_author2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author2, "field 'tv_author2'"), R.id.tv_author2, "field 'tv_author2'");
        target.tv_author3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author3, "field 'tv_author3'"), R.id.tv_author3, "field 'tv_author3'");
        target.tv_author4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author4, "field 'tv_author4'"), R.id.tv_author4, "field 'tv_author4'");
    }

    /**
     * Clears every field set in bind, in the same order, so the holder keeps no views after
     * unbinding and must be bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.iv_icon = null;
        target.tv_title = null;
        target.tv_more = null;
        target.tv_intro0 = null;
        target.tv_tag0 = null;
        target.cl_book0 = null;
        target.cl_book1 = null;
        target.cl_book2 = null;
        target.cl_book3 = null;
        target.cl_book4 = null;
        target.iv_cover0 = null;
        target.iv_cover1 = null;
        target.iv_cover2 = null;
        target.iv_cover3 = null;
        target.iv_cover4 = null;
        target.tv_bookname0 = null;
        target.tv_bookname1 = null;
        target.tv_bookname2 = null;
        target.tv_bookname3 = null;
        target.tv_bookname4 = null;
        target.tv_author0 = null;
        target.tv_author1 = null;
        target.tv_author2 = null;
        target.tv_author3 = null;
        target.tv_author4 = null;
    }
}

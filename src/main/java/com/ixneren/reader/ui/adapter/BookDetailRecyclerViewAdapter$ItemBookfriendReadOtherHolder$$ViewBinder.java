/*
 * Binds the thirteen view fields of an ItemBookfriendReadOtherHolder and nulls them on unbind.
 * These cover three cover images, three book name and author pairs, a change link and three slot
 * containers. The field set matches the author-books holder except that tv_change takes the place
 * of tv_more.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$ItemBookfriendReadOtherHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.ItemBookfriendReadOtherHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The image fields iv_top1 to iv_top3 come from the ids iv_first, iv_second and iv_three. A
     * missing id or a wrong widget class fails the bind with the quoted field name, not the id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_top1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_first, "field 'iv_top1'"), R.id.iv_first, "field 'iv_top1'");
        target.iv_top2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_second, "field 'iv_top2'"), R.id.iv_second, "field 'iv_top2'");
        target.iv_top3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'iv_top3'"), R.id.iv_three, "field 'iv_top3'");
        target.tv_bookname1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname1, "field 'tv_bookname1'"), R.id.tv_bookname1, "field 'tv_bookname1'");
        target.tv_author1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author1, "field 'tv_author1'"), R.id.tv_author1, "field 'tv_author1'");
        target.tv_bookname2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname2, "field 'tv_bookname2'"), R.id.tv_bookname2, "field 'tv_bookname2'");
        target.tv_author2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author2, "field 'tv_author2'"), R.id.tv_author2, "field 'tv_author2'");
        target.tv_bookname3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname3, "field 'tv_bookname3'"), R.id.tv_bookname3, "field 'tv_bookname3'");
        target.tv_author3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_author3, "field 'tv_author3'"), R.id.tv_author3, "field 'tv_author3'");
        target.tv_change = finder.castView((View) finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'"), R.id.tv_change, "field 'tv_change'");
        // view1 to view3 stay plain Views and need no cast; the holder attaches a click listener
        // to each one to open the book shown in that slot.
        target.view1 = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = (View) finder.findRequiredView(source, R.id.view3, "field 'view3'");
    }

    /**
     * Releases the same thirteen references bind set, so the holder holds no views until it is
     * bound again.
     */
    @Override
    public void unbind(T target) {
        target.iv_top1 = null;
        target.iv_top2 = null;
        target.iv_top3 = null;
        target.tv_bookname1 = null;
        target.tv_author1 = null;
        target.tv_bookname2 = null;
        target.tv_author2 = null;
        target.tv_bookname3 = null;
        target.tv_author3 = null;
        target.tv_change = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
    }
}

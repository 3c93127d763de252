/*
 * Binds the eight fields of an ItemCommentHolder and nulls them on unbind: the three comment row
 * containers, their three dividers and two text links. The holder itself then searches inside each
 * row for its smaller views.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookDetailRecyclerViewAdapter$ItemCommentHolder$$ViewBinder<T extends BookDetailRecyclerViewAdapter.ItemCommentHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The row fields are numbered from 1 but the ids from 0, so comment_1 reads
        // comment_0_comment_0, comment_2 reads comment_0_comment_1 and comment_3 reads
        // comment_0_comment_2.
        target.comment_1 = (View) finder.findRequiredView(source, R.id.comment_0_comment_0, "field 'comment_1'");
        target.comment_2 = (View) finder.findRequiredView(source, R.id.comment_0_comment_1, "field 'comment_2'");
        target.comment_3 = (View) finder.findRequiredView(source, R.id.comment_0_comment_2, "field 'comment_3'");
        target.comment_0_divider_0 = (View) finder.findRequiredView(source, R.id.comment_0_divider_0, "field 'comment_0_divider_0'");
        target.comment_0_divider_1 = (View) finder.findRequiredView(source, R.id.comment_0_divider_1, "field 'comment_0_divider_1'");
        target.comment_0_divider_2 = (View) finder.findRequiredView(source, R.id.comment_0_divider_2, "field 'comment_0_divider_2'");
        // tv_comment_more is read from the id comment_0_more and cast to TextView.
        target.tv_comment_more = finder.castView((View) finder.findRequiredView(source, R.id.comment_0_more, "field 'tv_comment_more'"), R.id.comment_0_more, "field 'tv_comment_more'");
        target.tv_write_comment = finder.castView((View) finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'"), R.id.tv_write_comment, "field 'tv_write_comment'");
    }

    /**
     * Nulls all eight fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.comment_1 = null;
        target.comment_2 = null;
        target.comment_3 = null;
        target.comment_0_divider_0 = null;
        target.comment_0_divider_1 = null;
        target.comment_0_divider_2 = null;
        target.tv_comment_more = null;
        target.tv_write_comment = null;
    }
}

/*
 * Wires the five views of a manage-bookshelf row into the fields of
 * ManageBookshelfListAdapter.Item1ViewHolder, and clears them again. bind looks up each id in the
 * source view and casts the result to the field's type. unbind sets the same five fields back to
 * null, so the holder no longer refers to those views.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class ManageBookshelfListAdapter$Item1ViewHolder$$ViewBinder<T extends ManageBookshelfListAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup reports a missing view using the quoted field name. A layout without
    // cb_book therefore fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.cb_book, "field 'cb_book'");
    target.cb_book = finder.castView(view, R.id.cb_book, "field 'cb_book'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_chapter_name, "field 'tv_chapter_name'");
    target.tv_chapter_name = finder.castView(view, R.id.tv_chapter_name, "field 'tv_chapter_name'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound, one per view bound above.
    target.cb_book = null;
    target.iv_cover = null;
    target.tv_bookname = null;
    target.tv_chapter_name = null;
    target.tv_progress = null;
  }
}

/*
 * Fills six holder fields from the given source: the book name, author, read time, cover, progress
 * and iv_update views. unbind nulls the same six fields.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookShelfRecyclerViewAdapter$Item1ViewHolder$$ViewBinder<T extends BookShelfRecyclerViewAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required and every view is cast to its field's type. A missing ID or a
    // changed view class in the row layout makes binding fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
    view = finder.findRequiredView(source, R.id.tv_read_time, "field 'tv_read_time'");
    target.tv_read_time = finder.castView(view, R.id.tv_read_time, "field 'tv_read_time'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.iv_update, "field 'iv_update'");
    target.iv_update = finder.castView(view, R.id.iv_update, "field 'iv_update'");
  }

  @Override
  public void unbind(T target) {
    // unbind releases exactly the fields that bind set, leaving the holder without references to
    // the row's views.
    target.tv_bookname = null;
    target.tv_author = null;
    target.tv_read_time = null;
    target.iv_cover = null;
    target.tv_progress = null;
    target.iv_update = null;
  }
}

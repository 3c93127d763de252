/*
 * Binds the holder's single required view tv_message from the given source and nulls it on unbind.
 * Binding fails with the quoted field description if the row lacks that ID.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookShelfRecyclerViewAdapter$RecommentViewHolder$$ViewBinder<T extends BookShelfRecyclerViewAdapter.RecommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
  }

  @Override
  public void unbind(T target) {
    target.tv_message = null;
  }
}

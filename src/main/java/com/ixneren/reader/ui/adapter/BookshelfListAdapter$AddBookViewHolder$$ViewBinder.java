/*
 * Binds the required rl_addbook view into the holder, cast to the field's type, and nulls it on
 * unbind. A missing ID stops binding with the quoted field description.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookshelfListAdapter$AddBookViewHolder$$ViewBinder<T extends BookshelfListAdapter.AddBookViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_addbook, "field 'rl_addbook'");
    target.rl_addbook = finder.castView(view, R.id.rl_addbook, "field 'rl_addbook'");
  }

  @Override
  public void unbind(T target) {
    target.rl_addbook = null;
  }
}

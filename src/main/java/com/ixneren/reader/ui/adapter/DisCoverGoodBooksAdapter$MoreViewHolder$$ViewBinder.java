/*
 * Binds the view with ID tv_more_books into the holder's mTvMoreBooks field and nulls it on
 * unbind. Binding fails with the quoted field description if that ID is missing.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class DisCoverGoodBooksAdapter$MoreViewHolder$$ViewBinder<T extends DisCoverGoodBooksAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_more_books, "field 'mTvMoreBooks'");
    target.mTvMoreBooks = finder.castView(view, R.id.tv_more_books, "field 'mTvMoreBooks'");
  }

  @Override
  public void unbind(T target) {
    target.mTvMoreBooks = null;
  }
}

/*
 * Binds two required views from the given source into the holder and nulls both on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookRoomRecyclerViewAdapter$Item1ViewHolder$$ViewBinder<T extends BookRoomRecyclerViewAdapter.Item1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ID tv_title goes to mTextView and browse_text goes to tv, so the holder's field names do
    // not follow the layout IDs, and a missing ID makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv_title, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.browse_text, "field 'tv'");
    target.tv = finder.castView(view, R.id.browse_text, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
    target.tv = null;
  }
}

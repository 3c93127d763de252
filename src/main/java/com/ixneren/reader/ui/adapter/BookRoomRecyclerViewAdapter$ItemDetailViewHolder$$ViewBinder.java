/*
 * Assigns three required views from the given source to the holder, casting each to its field's
 * type, and nulls all three on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookRoomRecyclerViewAdapter$ItemDetailViewHolder$$ViewBinder<T extends BookRoomRecyclerViewAdapter.ItemDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view with ID iv_cover lands in the field iv_first, so code using this holder must refer
    // to the cover by that name.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_first'");
    target.iv_first = finder.castView(view, R.id.iv_cover, "field 'iv_first'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  @Override
  public void unbind(T target) {
    target.iv_first = null;
    target.tv_total = null;
    target.tv_type = null;
  }
}

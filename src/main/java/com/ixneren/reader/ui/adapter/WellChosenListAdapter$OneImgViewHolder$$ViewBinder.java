/*
 * Binds the single iv_cover view into the OneImgViewHolder on bind and nulls it on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenListAdapter$OneImgViewHolder$$ViewBinder<T extends WellChosenListAdapter.OneImgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws if iv_cover is missing or not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
  }

  @Override
  public void unbind(T target) {
    target.iv_cover = null;
  }
}

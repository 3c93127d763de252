/*
 * Binds the two covers iv_cover1 and iv_cover2 into a TwoImageViewHolder and nulls both on unbind;
 * the same ids also appear in the SpecialViewHolder binder.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenListAdapter$TwoImageViewHolder$$ViewBinder<T extends WellChosenListAdapter.TwoImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If iv_cover2 is absent, bind throws after iv_cover1 is already set.
    view = finder.findRequiredView(source, R.id.iv_cover1, "field 'iv_cover1'");
    target.iv_cover1 = finder.castView(view, R.id.iv_cover1, "field 'iv_cover1'");
    view = finder.findRequiredView(source, R.id.iv_cover2, "field 'iv_cover2'");
    target.iv_cover2 = finder.castView(view, R.id.iv_cover2, "field 'iv_cover2'");
  }

  @Override
  public void unbind(T target) {
    target.iv_cover1 = null;
    target.iv_cover2 = null;
  }
}

/*
 * Binds the view with ID cus_banner into the holder's mCustomBanner field, cast to that field's
 * type, and nulls it on unbind. A missing or mistyped view stops binding.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class FinishedBooksAdapter$BannerViewHolder$$ViewBinder<T extends FinishedBooksAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_banner, "field 'mCustomBanner'");
    target.mCustomBanner = finder.castView(view, R.id.cus_banner, "field 'mCustomBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mCustomBanner = null;
  }
}

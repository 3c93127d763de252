/*
 * Looks up five required views in the given source: the container, cover, title, subtitle and
 * iv_ad_from. It assigns each to the holder, casting to the field's type, and nulls all five on
 * unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class BookshelfListAdapter$BookShelfAdViewHolder$$ViewBinder<T extends BookshelfListAdapter.BookShelfAdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ID ad_container feeds a field named just container, while the other four fields share
    // their IDs' names, so renaming that ID must be matched here.
    view = finder.findRequiredView(source, R.id.ad_container, "field 'container'");
    target.container = finder.castView(view, R.id.ad_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tv_ad_title'");
    target.tv_ad_title = finder.castView(view, R.id.tv_ad_title, "field 'tv_ad_title'");
    view = finder.findRequiredView(source, R.id.tv_ad_subtitle, "field 'tv_ad_subtitle'");
    target.tv_ad_subtitle = finder.castView(view, R.id.tv_ad_subtitle, "field 'tv_ad_subtitle'");
    view = finder.findRequiredView(source, R.id.iv_ad_from, "field 'iv_ad_from'");
    target.iv_ad_from = finder.castView(view, R.id.iv_ad_from, "field 'iv_ad_from'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's view references when it is unbound, so nothing in the
    // holder keeps the ad row's views reachable.
    target.container = null;
    target.iv_cover = null;
    target.tv_ad_title = null;
    target.tv_ad_subtitle = null;
    target.iv_ad_from = null;
  }
}

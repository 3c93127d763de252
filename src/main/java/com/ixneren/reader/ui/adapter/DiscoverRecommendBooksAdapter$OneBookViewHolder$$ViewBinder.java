/*
 * Looks up the author, name, intro, tag and cover views, each ID ending in 0, in the given source.
 * It casts each one to its field's type on the holder and nulls all five on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class DiscoverRecommendBooksAdapter$OneBookViewHolder$$ViewBinder<T extends DiscoverRecommendBooksAdapter.OneBookViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each ID and its field share one name ending in 0. A row layout used with this holder must
    // provide all five of these IDs, or binding fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_author0, "field 'tv_author0'");
    target.tv_author0 = finder.castView(view, R.id.tv_author0, "field 'tv_author0'");
    view = finder.findRequiredView(source, R.id.tv_bookname0, "field 'tv_bookname0'");
    target.tv_bookname0 = finder.castView(view, R.id.tv_bookname0, "field 'tv_bookname0'");
    view = finder.findRequiredView(source, R.id.tv_intro0, "field 'tv_intro0'");
    target.tv_intro0 = finder.castView(view, R.id.tv_intro0, "field 'tv_intro0'");
    view = finder.findRequiredView(source, R.id.tv_tag0, "field 'tv_tag0'");
    target.tv_tag0 = finder.castView(view, R.id.tv_tag0, "field 'tv_tag0'");
    view = finder.findRequiredView(source, R.id.iv_cover0, "field 'iv_cover0'");
    target.iv_cover0 = finder.castView(view, R.id.iv_cover0, "field 'iv_cover0'");
  }

  @Override
  public void unbind(T target) {
    target.tv_author0 = null;
    target.tv_bookname0 = null;
    target.tv_intro0 = null;
    target.tv_tag0 = null;
    target.iv_cover0 = null;
  }
}

/*
 * Fills four fields of a BigIconHolder from views found in the source by ids of the same names,
 * and clears all four on unbind. It matches the SmallIconHolder binder except for the extra
 * tv_more1 view, so the holder's layout must contain both tv_more and tv_more1.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class GameCenterListAdapter$BigIconHolder$$ViewBinder<T extends GameCenterListAdapter.BigIconHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws, and fields bound before the failing step
    // stay set.
    view = finder.findRequiredView(source, R.id.subject_horizontal_scroll_view, "field 'subject_horizontal_scroll_view'");
    target.subject_horizontal_scroll_view = finder.castView(view, R.id.subject_horizontal_scroll_view, "field 'subject_horizontal_scroll_view'");
    view = finder.findRequiredView(source, R.id.subject_horizontal_scroll_contentview, "field 'subject_horizontal_scroll_contentview'");
    target.subject_horizontal_scroll_contentview = finder.castView(view, R.id.subject_horizontal_scroll_contentview, "field 'subject_horizontal_scroll_contentview'");
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'tv_more1'");
    target.tv_more1 = finder.castView(view, R.id.tv_more1, "field 'tv_more1'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
  }

  @Override
  public void unbind(T target) {
    target.subject_horizontal_scroll_view = null;
    target.subject_horizontal_scroll_contentview = null;
    target.tv_more1 = null;
    target.tv_more = null;
  }
}

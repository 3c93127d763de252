/*
 * Binds HonorActivity's four @Bind fields by looking up each view id through the Finder in source.
 * It also routes clicks on both tab labels to target.onViewClicked. unbind clears the same four
 * fields, so the activity stops holding the views.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixneren.reader.R;

public class HonorActivity$$ViewBinder<T extends HonorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, and the description
    // names both the field and the click method bound to it.
    view = finder.findRequiredView(source, R.id.honor_book_tv, "field 'honorBookTv' and method 'onViewClicked'");
    target.honorBookTv = finder.castView(view, R.id.honor_book_tv, "field 'honorBookTv'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.honor_fans_tv, "field 'honorFansTv' and method 'onViewClicked'");
    target.honorFansTv = finder.castView(view, R.id.honor_fans_tv, "field 'honorFansTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_index_view, "field 'titleIndexView'");
    // Assigned without castView because the field's declared type is plain View.
    target.titleIndexView = view;
    view = finder.findRequiredView(source, R.id.honor_vp, "field 'honorVp'");
    target.honorVp = finder.castView(view, R.id.honor_vp, "field 'honorVp'");
  }

  @Override
  public void unbind(T target) {
    target.honorBookTv = null;
    target.honorFansTv = null;
    target.titleIndexView = null;
    target.honorVp = null;
  }
}

/*
 * Stores the default_progress view in the ProgressViewHolder's pb field on bind and sets pb to
 * null on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenRecyclerViewAdapter$ProgressViewHolder$$ViewBinder<T extends WellChosenRecyclerViewAdapter.ProgressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id and field names differ; bind throws if default_progress is missing.
    view = finder.findRequiredView(source, R.id.default_progress, "field 'pb'");
    target.pb = finder.castView(view, R.id.default_progress, "field 'pb'");
  }

  @Override
  public void unbind(T target) {
    target.pb = null;
  }
}

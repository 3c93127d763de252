/*
 * Butter Knife's binder for BookshelfListModule: bind finds the required recycler view and stores
 * it in the module's field, failing with the quoted field name if the id is missing, and unbind
 * nulls it.
 */
package com.ixneren.reader.ui.fragment.module;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookshelfListModule$$ViewBinder<T extends BookshelfListModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}

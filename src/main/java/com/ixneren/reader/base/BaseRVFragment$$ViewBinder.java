/*
 * Looks up the required recyclerView view in a BaseRVFragment's layout and casts it into
 * mRecyclerView; BaseFragment.onDestroyView reaches unbind through ButterKnife.unbind, which nulls
 * the field.
 */
package com.ixneren.reader.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BaseRVFragment$$ViewBinder<T extends BaseRVFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}

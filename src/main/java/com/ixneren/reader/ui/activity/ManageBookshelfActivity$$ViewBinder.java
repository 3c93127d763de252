/*
 * Binds ManageBookshelfActivity's select-all and delete views on top of the list views bound by
 * the parent, and clears both on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity$$ViewBinder;

/**
 * Extends the list binder so the shared list views are bound once, in the parent.
 */
public class ManageBookshelfActivity$$ViewBinder<T extends ManageBookshelfActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvSelectAll = null;
    target.mTvDelete = null;
  }
}

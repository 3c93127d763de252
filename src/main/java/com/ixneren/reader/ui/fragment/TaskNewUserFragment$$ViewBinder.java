/*
 * Extends the list fragment's binder. bind runs the parent first, so the list fields are set, then
 * finds the required top view; unbind clears the parent's fields before the header.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment$$ViewBinder;

/**
 * Binds the new-user header; the parent binder binds the list.
 */
public class TaskNewUserFragment$$ViewBinder<T extends TaskNewUserFragment> extends BaseRVFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mengxinview, "field 'mMengXinTopView'");
    target.mMengXinTopView = finder.castView(view, R.id.mengxinview, "field 'mMengXinTopView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mMengXinTopView = null;
  }
}

/*
 * Binds UpdateRemindActivity's view fields to views found in source, after the BaseRVActivity
 * binder has bound the base fields. Each field is looked up as a required view by id, then cast to
 * the field's type. unbind calls the base unbind, then sets the same five fields to null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity$$ViewBinder;
import com.ixneren.reader.view.recyclerview.EasyRecyclerView;

public class UpdateRemindActivity$$ViewBinder<T extends UpdateRemindActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the base fields are bound before these.
    super.bind(finder, target, source);

    View view;
    // The quoted text names the field in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    // Sets the mRecyclerView field declared in UpdateRemindActivity.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then this class's five views.
    super.unbind(target);

    target.mTvSelectAll = null;
    target.mTvDelete = null;
    target.tv_head = null;
    target.mRecyclerView = null;
    target.mIvBack = null;
  }
}

/*
 * Binds PreferenceActivity's picker view and its two buttons by id, and clears those three fields
 * on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the category picker and its finish and later buttons.
 */
public class PreferenceActivity$$ViewBinder<T extends PreferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The error text names the field mBtv while the view id is btv; the id must exist in the
    // layout and the field in the activity.
    view = finder.findRequiredView(source, R.id.btv, "field 'mBtv'");
    target.mBtv = finder.castView(view, R.id.btv, "field 'mBtv'");
    view = finder.findRequiredView(source, R.id.btn_chose_finish, "field 'mBtnChoseFinish'");
    target.mBtnChoseFinish = finder.castView(view, R.id.btn_chose_finish, "field 'mBtnChoseFinish'");
    view = finder.findRequiredView(source, R.id.tv_prefer_set_later, "field 'mTvPreferSetLater'");
    target.mTvPreferSetLater = finder.castView(view, R.id.tv_prefer_set_later, "field 'mTvPreferSetLater'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the activity must not reach them again.
    target.mBtv = null;
    target.mBtnChoseFinish = null;
    target.mTvPreferSetLater = null;
  }
}

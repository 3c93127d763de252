/*
 * Copies the ImageView with id iv_17k_face from the source into the activity's field on bind, and
 * sets that field back to null on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class AboutActivity$$ViewBinder<T extends com.ixneren.reader.ui.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_17k_face, "field 'iv_17k_face'");
    target.iv_17k_face = finder.castView(view, R.id.iv_17k_face, "field 'iv_17k_face'");
  }

  @Override
  public void unbind(T target) {
    target.iv_17k_face = null;
  }
}

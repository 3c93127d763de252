/*
 * Links MyPaymentActivity's three TextView fields to the views with matching ids in source and
 * clears them on unbind. The fields must stay non-private for the direct assignments to compile.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the monthly membership's state and its two buttons.
 */
public class MyPaymentActivity$$ViewBinder<T extends MyPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.tv_month_status, "field 'tv_month_status'");
    target.tv_month_status = finder.castView(view, R.id.tv_month_status, "field 'tv_month_status'");
    view = finder.findRequiredView(source, R.id.tv_open_month, "field 'tv_open_month'");
    target.tv_open_month = finder.castView(view, R.id.tv_open_month, "field 'tv_open_month'");
    view = finder.findRequiredView(source, R.id.tv_month_library, "field 'tv_month_library'");
    target.tv_month_library = finder.castView(view, R.id.tv_month_library, "field 'tv_month_library'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null releases the views after unbinding.
    target.tv_month_status = null;
    target.tv_open_month = null;
    target.tv_month_library = null;
  }
}

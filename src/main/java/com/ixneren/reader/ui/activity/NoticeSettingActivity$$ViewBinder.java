/*
 * Binds NoticeSettingActivity's switch, the container of the hour pickers and the two hour
 * TextViews, and clears all four fields on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the do-not-disturb switch and its hours.
 */
public class NoticeSettingActivity$$ViewBinder<T extends NoticeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id is required, so a layout without one fails here in bind, not later when the
    // activity touches the field.
    view = finder.findRequiredView(source, R.id.sc_disturb, "field 'sc_disturb'");
    target.sc_disturb = finder.castView(view, R.id.sc_disturb, "field 'sc_disturb'");
    view = finder.findRequiredView(source, R.id.ll_disturb_time, "field 'll_disturb_time'");
    // The container field is a plain View, so it is stored without a cast.
    target.ll_disturb_time = view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
  }

  @Override
  public void unbind(T target) {
    target.sc_disturb = null;
    target.ll_disturb_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
  }
}

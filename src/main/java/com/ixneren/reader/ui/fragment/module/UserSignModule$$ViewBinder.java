/*
 * Connects the six view fields of UserSignModule to views found in a source by their ids. bind
 * looks up each required view and casts it to the field's type, and unbind sets the same six
 * fields back to null.
 */
package com.ixneren.reader.ui.fragment.module;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class UserSignModule$$ViewBinder<T extends UserSignModule> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'");
    target.tv_sign = finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    view = finder.findRequiredView(source, R.id.tv_total_sign_day_count, "field 'tv_total_sign_day_count'");
    target.tv_total_sign_day_count = finder.castView(view, R.id.tv_total_sign_day_count, "field 'tv_total_sign_day_count'");
    view = finder.findRequiredView(source, R.id.tv_sign_coin, "field 'tv_sign_coin'");
    target.tv_sign_coin = finder.castView(view, R.id.tv_sign_coin, "field 'tv_sign_coin'");
    view = finder.findRequiredView(source, R.id.sign_tip, "field 'sign_tip'");
    target.sign_tip = finder.castView(view, R.id.sign_tip, "field 'sign_tip'");
    view = finder.findRequiredView(source, R.id.tv_total_sign_tip, "field 'tv_total_sign_tip'");
    target.tv_total_sign_tip = finder.castView(view, R.id.tv_total_sign_tip, "field 'tv_total_sign_tip'");
    // The field is named mRLSign while the id is rl_sign_parent, so the description string names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.rl_sign_parent, "field 'mRLSign'");
    target.mRLSign = finder.castView(view, R.id.rl_sign_parent, "field 'mRLSign'");
  }

  /**
   * Clearing every bound field after unbind means the module keeps no references to views from a
   * layout that is gone.
   */
  @Override
  public void unbind(T target) {
    target.tv_sign = null;
    target.tv_total_sign_day_count = null;
    target.tv_sign_coin = null;
    target.sign_tip = null;
    target.tv_total_sign_tip = null;
    target.mRLSign = null;
  }
}

/*
 * ButterKnife binder generated for SystemUiModesActivity: bind looks up the required viewPager
 * view in the source, casts it and stores it in mViewPager, and unbind clears that field again.
 */
package com.ixneren.reader.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class SystemUiModesActivity$$ViewBinder<T extends SystemUiModesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}

/*
 * Binds SplashActivity's five view fields to their layout ids and clears them again. bind looks up
 * each id in source, casts the view to the field's type and stores it on the target. unbind sets
 * the same fields back to null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, and names the quoted field in its message, when the id is missing
    // from the layout. So all five views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The field skip_View is bound to the id mTasksView, not to an id with its own name.
    view = finder.findRequiredView(source, R.id.mTasksView, "field 'skip_View'");
    target.skip_View = finder.castView(view, R.id.mTasksView, "field 'skip_View'");
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rl_ad'");
    target.rl_ad = finder.castView(view, R.id.rl_ad, "field 'rl_ad'");
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'iv_ad'");
    target.iv_ad = finder.castView(view, R.id.iv_ad, "field 'iv_ad'");
    view = finder.findRequiredView(source, R.id.splash_container, "field 'container'");
    target.container = finder.castView(view, R.id.splash_container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the target from holding on to views after unbinding.
    target.mViewPager = null;
    target.skip_View = null;
    target.rl_ad = null;
    target.iv_ad = null;
    target.container = null;
  }
}

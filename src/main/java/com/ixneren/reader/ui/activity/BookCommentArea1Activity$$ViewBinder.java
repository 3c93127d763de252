/*
 * ButterKnife binder linking the tabs and viewPager views to mTabLayout and mViewPager, the same
 * fields the activity's @Bind annotations name.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookCommentArea1Activity$$ViewBinder<T extends BookCommentArea1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Both are nulled in unbind so no view outlives the layout.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

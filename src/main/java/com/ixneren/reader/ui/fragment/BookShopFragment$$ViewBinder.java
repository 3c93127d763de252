/*
 * Butter Knife's binder for BookShopFragment: bind finds the tab layout, the pager and the divide
 * line in the source view and stores them in the fragment's fields, and unbind sets all three back
 * to null.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class BookShopFragment$$ViewBinder<T extends BookShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required: a missing id fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.divide_line, "field 'divide_line'");
    target.divide_line = view;
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.divide_line = null;
  }
}

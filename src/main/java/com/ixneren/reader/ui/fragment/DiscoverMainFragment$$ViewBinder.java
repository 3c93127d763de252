/*
 * Binds the fragment's five view fields to views in its layout and clears them again. bind finds
 * each view by id in source and casts it to the type of the field it fills; unbind nulls the same
 * fields so the fragment no longer holds those views.
 */
package com.ixneren.reader.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.CustomBanner;
import com.ixneren.reader.view.MySwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverMainFragment$$ViewBinder<T extends DiscoverMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids raises an error that names the
   * quoted field. configViews is then never reached with a null view field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mySwipeRefreshLayout'");
    target.mySwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mySwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
  }

  /**
   * Nulls the same five fields that bind sets, in the same order. Any field added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.mySwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}

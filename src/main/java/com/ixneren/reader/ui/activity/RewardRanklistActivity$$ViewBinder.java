/*
 * Binds the three views of RewardRanklistActivity by resource id and clears them again on unbind.
 */
package com.ixneren.reader.ui.activity;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class RewardRanklistActivity$$ViewBinder<T extends com.ixneren.reader.ui.activity.RewardRanklistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout. castView then casts the view to the field's type.
    target.tv_title=finder.castView(finder.findRequiredView(source,R.id.tv_title,"field 'tv_title'"),R.id.tv_title,"field 'tv_title'");
    target.mTabLayout=finder.castView(finder.findRequiredView(source,R.id.tabs,"field 'mTabLayout'"),R.id.tabs,"field 'mTabLayout'");
    target.mViewPager=finder.castView(finder.findRequiredView(source,R.id.viewPager,"field 'mViewPager'"),R.id.viewPager,"field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the views be released once the screen is torn down.
    target.tv_title=null;
    target.mTabLayout=null;
    target.mViewPager=null;
  }
}

/*
 * Binds HornStep1Activity's views through ButterKnife. The parent binder sets up the list first;
 * bind then looks up four required views and casts each into its field on the activity. Unbind
 * calls the parent's unbind and then clears those four fields. A view missing from the layout
 * makes findRequiredView throw, and the quoted field name goes into that error.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity$$ViewBinder;

/**
 * Binds the horn preview, the next-step button and the empty view with its retry; the parent binder binds the list.
 */
public class HornStep1Activity$$ViewBinder<T extends HornStep1Activity> extends BaseRVActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binds first, so its views are in place before these are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_style_bg, "field 'mIvStyleBg'");
    target.mIvStyleBg = finder.castView(view, R.id.iv_style_bg, "field 'mIvStyleBg'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'mTvNextStep'");
    target.mTvNextStep = finder.castView(view, R.id.next_step, "field 'mTvNextStep'");
    view = finder.findRequiredView(source, R.id.tv_click_retry, "field 'mTvRetry'");
    target.mTvRetry = finder.castView(view, R.id.tv_click_retry, "field 'mTvRetry'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.ll_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mIvStyleBg = null;
    target.mTvNextStep = null;
    target.mTvRetry = null;
    target.mEmptyView = null;
  }
}

/*
 * Binds the drop-down menu of MonthPaymentTwoLevelFragment after the base list binder has bound
 * the inherited fields. unbind follows the same order: the base fields first, then the menu field
 * is set to null.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class MonthPaymentTwoLevelFragment$$ViewBinder<T extends com.ixneren.reader.ui.fragment.MonthPaymentTwoLevelFragment> extends com.ixneren.reader.base.BaseRVFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mDropDownMenu = null;
  }
}

/*
 * Performs the view lookups for MyAccountActivity. bind finds each view by id in the given source
 * and stores it in the matching package-private field of the target, and unbind clears the same
 * twelve fields. The three text views are cast to their field type through castView, while the
 * nine rows are kept as plain View. bind must come before any use of these fields, and after
 * unbind they are all null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the balance, the recharge button and the rows of the account's records.
 */
public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and names the field in its
    // message, so a layout lacking any of these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_coupon_balance, "field 'tv_coupon_balance'");
    target.tv_coupon_balance = finder.castView(view, R.id.tv_coupon_balance, "field 'tv_coupon_balance'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    view = finder.findRequiredView(source, R.id.rl_order_record, "field 'rl_order_record'");
    target.rl_order_record = view;
    view = finder.findRequiredView(source, R.id.rl_consume_record, "field 'rl_consume_record'");
    target.rl_consume_record = view;
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'");
    target.rl_coupon = view;
    view = finder.findRequiredView(source, R.id.rl_purchased, "field 'rl_purchased'");
    target.rl_purchased = view;
    view = finder.findRequiredView(source, R.id.rl_month_payment, "field 'rl_month_payment'");
    target.rl_month_payment = view;
    view = finder.findRequiredView(source, R.id.rl_lottery, "field 'rl_lottery'");
    target.rl_lottery = view;
    view = finder.findRequiredView(source, R.id.rl_fillcheck, "field 'rl_fillcheck'");
    target.rl_fillcheck = view;
    view = finder.findRequiredView(source, R.id.rl_kits, "field 'rl_kits'");
    target.rl_kits = view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
    target.rl_message = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so no reference outlives the binding.
    target.tv_balance = null;
    target.tv_coupon_balance = null;
    target.tv_recharge = null;
    target.rl_order_record = null;
    target.rl_consume_record = null;
    target.rl_coupon = null;
    target.rl_purchased = null;
    target.rl_month_payment = null;
    target.rl_lottery = null;
    target.rl_fillcheck = null;
    target.rl_kits = null;
    target.rl_message = null;
  }
}

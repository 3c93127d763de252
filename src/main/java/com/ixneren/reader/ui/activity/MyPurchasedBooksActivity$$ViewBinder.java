/*
 * Sets MyPurchasedBooksActivity's rv_purchased to the view with that id in source, and clears it
 * on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the list of bought books.
 */
public class MyPurchasedBooksActivity$$ViewBinder<T extends MyPurchasedBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A layout without rv_purchased makes this lookup fail, naming the field.
    view = finder.findRequiredView(source, R.id.rv_purchased, "field 'rv_purchased'");
    target.rv_purchased = finder.castView(view, R.id.rv_purchased, "field 'rv_purchased'");
  }

  @Override
  public void unbind(T target) {
    target.rv_purchased = null;
  }
}

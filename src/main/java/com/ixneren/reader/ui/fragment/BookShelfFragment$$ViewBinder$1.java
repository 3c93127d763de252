/*
 * Click listener built on Butter Knife's DebouncingOnClickListener, which drops rapid repeat taps;
 * each accepted click on the sign view runs the fragment's Sign method.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookShelfFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final BookShelfFragment$$ViewBinder binder;
  final BookShelfFragment target;

  BookShelfFragment$$ViewBinder$1(BookShelfFragment$$ViewBinder binder, BookShelfFragment paramBookShelfFragment) {
    this.binder = binder;
    this.target = paramBookShelfFragment;
  }

  @Override
  public void doClick(View paramView) {
    this.target.Sign();
  }
}

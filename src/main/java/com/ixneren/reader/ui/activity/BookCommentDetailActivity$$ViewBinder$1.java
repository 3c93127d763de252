/*
 * Click listener for the emoji-switch button on the comment detail screen. The binder creates it
 * with the activity and passes each debounced click to clickEmotionButton.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookCommentDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final BookCommentDetailActivity$$ViewBinder binder;

  final BookCommentDetailActivity target;

  BookCommentDetailActivity$$ViewBinder$1(BookCommentDetailActivity$$ViewBinder binder, BookCommentDetailActivity activity)
  {
    this.binder = binder;
    this.target = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickEmotionButton();
  }
}

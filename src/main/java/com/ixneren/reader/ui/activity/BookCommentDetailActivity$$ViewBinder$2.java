/*
 * Click listener for the commit button. The binder creates it with the activity and passes each
 * debounced click to postComment, which checks the input and sends the reply.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookCommentDetailActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final BookCommentDetailActivity$$ViewBinder binder;

  final BookCommentDetailActivity target;

  BookCommentDetailActivity$$ViewBinder$2(BookCommentDetailActivity$$ViewBinder binder, BookCommentDetailActivity activity)
  {
    this.binder = binder;
    this.target = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.target.postComment();
  }
}

/*
 * Assigns the views ll_book_1 to ll_book_4 and tv_more, looked up by ID in the given source, to
 * the holder's fields. It nulls all five on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class FinishedBooksAdapter$KBViewHolder$$ViewBinder<T extends FinishedBooksAdapter.KBViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // These IDs are ll_book_1 to ll_book_4, while the SaleHolder binder fills fields of the same
    // names from ll_finished_book_1 to ll_finished_book_4. Each holder's row layout must therefore
    // carry its own set of IDs.
    view = finder.findRequiredView(source, R.id.ll_book_1, "field 'llBook1'");
    target.llBook1 = finder.castView(view, R.id.ll_book_1, "field 'llBook1'");
    view = finder.findRequiredView(source, R.id.ll_book_2, "field 'llBook2'");
    target.llBook2 = finder.castView(view, R.id.ll_book_2, "field 'llBook2'");
    view = finder.findRequiredView(source, R.id.ll_book_3, "field 'llBook3'");
    target.llBook3 = finder.castView(view, R.id.ll_book_3, "field 'llBook3'");
    view = finder.findRequiredView(source, R.id.ll_book_4, "field 'llBook4'");
    target.llBook4 = finder.castView(view, R.id.ll_book_4, "field 'llBook4'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
  }

  @Override
  public void unbind(T target) {
    target.llBook1 = null;
    target.llBook2 = null;
    target.llBook3 = null;
    target.llBook4 = null;
    target.mTvMore = null;
  }
}

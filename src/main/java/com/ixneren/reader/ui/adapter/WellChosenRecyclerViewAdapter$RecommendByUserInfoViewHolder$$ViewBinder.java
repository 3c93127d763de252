/*
 * Looks up the title view and three book layouts in a row view and stores them on the
 * RecommendByUserInfoViewHolder's fields, then clears those fields again on unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenRecyclerViewAdapter$RecommendByUserInfoViewHolder$$ViewBinder<T extends WellChosenRecyclerViewAdapter.RecommendByUserInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not found in
    // source, and castView throws likewise if the found view's type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_book_1, "field 'll_book_1'");
    target.ll_book_1 = finder.castView(view, R.id.ll_book_1, "field 'll_book_1'");
    view = finder.findRequiredView(source, R.id.ll_book_2, "field 'll_book_2'");
    target.ll_book_2 = finder.castView(view, R.id.ll_book_2, "field 'll_book_2'");
    view = finder.findRequiredView(source, R.id.ll_book_3, "field 'll_book_3'");
    target.ll_book_3 = finder.castView(view, R.id.ll_book_3, "field 'll_book_3'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.ll_book_1 = null;
    target.ll_book_2 = null;
    target.ll_book_3 = null;
  }
}

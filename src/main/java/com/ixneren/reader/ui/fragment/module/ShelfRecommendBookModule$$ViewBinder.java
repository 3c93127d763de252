/*
 * Binds three ShelfRecommendBookModule fields to views by id: the book-name text, the title text
 * and the clickable recommend layout. It sets all three back to null on unbind.
 */
package com.ixneren.reader.ui.fragment.module;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class ShelfRecommendBookModule$$ViewBinder<T extends ShelfRecommendBookModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the layout, so binding stops at the
    // first absent view.
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_recommend_book, "field 'll_recommend_book'");
    target.ll_recommend_book = finder.castView(view, R.id.ll_recommend_book, "field 'll_recommend_book'");
  }

  @Override public void unbind(T target) {
    target.tv_bookname = null;
    target.tv_title = null;
    target.ll_recommend_book = null;
  }
}

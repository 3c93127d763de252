/*
 * Binds a RecommentBooksViewHolder laid out as four numbered slots, each with a cell, cover, name,
 * author, old price and new price view, twenty-four fields in all. bind fills them group by group
 * (all cells, then all covers, names, authors, old prices and new prices) rather than slot by
 * slot, and unbind nulls them in the same order. Each slot's views carry its number 1 to 4 in
 * their ids, so the layout must hold every id of every group.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the four recommended books' cells, covers, names, authors and prices.
 */
public class PurchasedAdapter$RecommentBooksViewHolder$$ViewBinder<T extends PurchasedAdapter.RecommentBooksViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The four cells are stored without castView, so their fields accept the found View as it is
    // and no type check runs for them; a missing cell still throws.
    view = finder.findRequiredView(source, R.id.ll_book_1, "field 'll_book_1'");
    target.ll_book_1 = view;
    view = finder.findRequiredView(source, R.id.ll_book_2, "field 'll_book_2'");
    target.ll_book_2 = view;
    view = finder.findRequiredView(source, R.id.ll_book_3, "field 'll_book_3'");
    target.ll_book_3 = view;
    view = finder.findRequiredView(source, R.id.ll_book_4, "field 'll_book_4'");
    target.ll_book_4 = view;
    // From here every lookup is also cast to its field's type; if the view at iv_book3 did not
    // match the type of field iv_book3, castView would throw, leaving the four cells and iv_book1
    // and iv_book2 already set.
    view = finder.findRequiredView(source, R.id.iv_book1, "field 'iv_book1'");
    target.iv_book1 = finder.castView(view, R.id.iv_book1, "field 'iv_book1'");
    view = finder.findRequiredView(source, R.id.iv_book2, "field 'iv_book2'");
    target.iv_book2 = finder.castView(view, R.id.iv_book2, "field 'iv_book2'");
    view = finder.findRequiredView(source, R.id.iv_book3, "field 'iv_book3'");
    target.iv_book3 = finder.castView(view, R.id.iv_book3, "field 'iv_book3'");
    view = finder.findRequiredView(source, R.id.iv_book4, "field 'iv_book4'");
    target.iv_book4 = finder.castView(view, R.id.iv_book4, "field 'iv_book4'");
    // Names, and the authors below, follow the same numbering, so tv_bookname2 and tv_author2
    // share the number 2 with ll_book_2 and iv_book2.
    view = finder.findRequiredView(source, R.id.tv_bookname1, "field 'tv_bookname1'");
    target.tv_bookname1 = finder.castView(view, R.id.tv_bookname1, "field 'tv_bookname1'");
    view = finder.findRequiredView(source, R.id.tv_bookname2, "field 'tv_bookname2'");
    target.tv_bookname2 = finder.castView(view, R.id.tv_bookname2, "field 'tv_bookname2'");
    view = finder.findRequiredView(source, R.id.tv_bookname3, "field 'tv_bookname3'");
    target.tv_bookname3 = finder.castView(view, R.id.tv_bookname3, "field 'tv_bookname3'");
    view = finder.findRequiredView(source, R.id.tv_bookname4, "field 'tv_bookname4'");
    target.tv_bookname4 = finder.castView(view, R.id.tv_bookname4, "field 'tv_bookname4'");
    view = finder.findRequiredView(source, R.id.tv_author1, "field 'tv_author1'");
    target.tv_author1 = finder.castView(view, R.id.tv_author1, "field 'tv_author1'");
    view = finder.findRequiredView(source, R.id.tv_author2, "field 'tv_author2'");
    target.tv_author2 = finder.castView(view, R.id.tv_author2, "field 'tv_author2'");
    view = finder.findRequiredView(source, R.id.tv_author3, "field 'tv_author3'");
    target.tv_author3 = finder.castView(view, R.id.tv_author3, "field 'tv_author3'");
    view = finder.findRequiredView(source, R.id.tv_author4, "field 'tv_author4'");
    target.tv_author4 = finder.castView(view, R.id.tv_author4, "field 'tv_author4'");
    // Each slot has two price views, tv_old_priceN and tv_new_priceN; bind does not relate them,
    // it only stores both.
    view = finder.findRequiredView(source, R.id.tv_old_price1, "field 'tv_old_price1'");
    target.tv_old_price1 = finder.castView(view, R.id.tv_old_price1, "field 'tv_old_price1'");
    view = finder.findRequiredView(source, R.id.tv_old_price2, "field 'tv_old_price2'");
    target.tv_old_price2 = finder.castView(view, R.id.tv_old_price2, "field 'tv_old_price2'");
    view = finder.findRequiredView(source, R.id.tv_old_price3, "field 'tv_old_price3'");
    target.tv_old_price3 = finder.castView(view, R.id.tv_old_price3, "field 'tv_old_price3'");
    view = finder.findRequiredView(source, R.id.tv_old_price4, "field 'tv_old_price4'");
    target.tv_old_price4 = finder.castView(view, R.id.tv_old_price4, "field 'tv_old_price4'");
    view = finder.findRequiredView(source, R.id.tv_new_price1, "field 'tv_new_price1'");
    target.tv_new_price1 = finder.castView(view, R.id.tv_new_price1, "field 'tv_new_price1'");
    view = finder.findRequiredView(source, R.id.tv_new_price2, "field 'tv_new_price2'");
    target.tv_new_price2 = finder.castView(view, R.id.tv_new_price2, "field 'tv_new_price2'");
    view = finder.findRequiredView(source, R.id.tv_new_price3, "field 'tv_new_price3'");
    target.tv_new_price3 = finder.castView(view, R.id.tv_new_price3, "field 'tv_new_price3'");
    // This is the last lookup; once it succeeds every field of the holder is set.
    view = finder.findRequiredView(source, R.id.tv_new_price4, "field 'tv_new_price4'");
    target.tv_new_price4 = finder.castView(view, R.id.tv_new_price4, "field 'tv_new_price4'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears all twenty-four fields, cells included, so the holder keeps none of the row's
    // views afterwards.
    target.ll_book_1 = null;
    target.ll_book_2 = null;
    target.ll_book_3 = null;
    target.ll_book_4 = null;
    target.iv_book1 = null;
    target.iv_book2 = null;
    target.iv_book3 = null;
    target.iv_book4 = null;
    target.tv_bookname1 = null;
    target.tv_bookname2 = null;
    target.tv_bookname3 = null;
    target.tv_bookname4 = null;
    target.tv_author1 = null;
    target.tv_author2 = null;
    target.tv_author3 = null;
    target.tv_author4 = null;
    target.tv_old_price1 = null;
    target.tv_old_price2 = null;
    target.tv_old_price3 = null;
    target.tv_old_price4 = null;
    target.tv_new_price1 = null;
    target.tv_new_price2 = null;
    target.tv_new_price3 = null;
    target.tv_new_price4 = null;
  }
}

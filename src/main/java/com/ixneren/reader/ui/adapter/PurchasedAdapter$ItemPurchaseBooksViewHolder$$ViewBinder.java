/*
 * Binds the cover, name and author views of an ItemPurchaseBooksViewHolder from ids matching the
 * field names, and unbind sets the three fields to null.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds a bought book's cover, name and author.
 */
public class PurchasedAdapter$ItemPurchaseBooksViewHolder$$ViewBinder<T extends PurchasedAdapter.ItemPurchaseBooksViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup throws for a missing id, and castView throws when the found view cannot
    // be assigned to the field's type.
    view = finder.findRequiredView(source, R.id.iv_item_book_face, "field 'iv_item_book_face'");
    target.iv_item_book_face = finder.castView(view, R.id.iv_item_book_face, "field 'iv_item_book_face'");
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, reading any of these fields gives null.
    target.iv_item_book_face = null;
    target.tv_bookname = null;
    target.tv_author = null;
  }
}

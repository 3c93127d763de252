/*
 * Connects NewUserGiftFragment's five annotated view fields to views in its layout and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. unbind nulls the same five fields, so both methods must cover the
 * same set.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class NewUserGiftFragment$$ViewBinder<T extends NewUserGiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name labels
    // that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_book_cover, "field 'mIvBookCover'");
    target.mIvBookCover = finder.castView(view, R.id.iv_book_cover, "field 'mIvBookCover'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'mTvBookName'");
    target.mTvBookName = finder.castView(view, R.id.tv_book_name, "field 'mTvBookName'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvBookCover = null;
    target.ll_root = null;
    target.mTvBookName = null;
    target.mTvAuthor = null;
  }
}

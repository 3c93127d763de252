/*
 * Binds a RankViewHolder with three numbered book entries plus tv_title, tv_content and
 * tv_more_rank, fifteen fields in all, and unbind nulls every one. Unlike the grouped binders,
 * bind goes entry by entry: cell, top image, name and author for book 1, then book 2, then book 3,
 * and those three single views last.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenRecyclerViewAdapter$RankViewHolder$$ViewBinder<T extends WellChosenRecyclerViewAdapter.RankViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Unlike the RecommentBooksViewHolder binder, the ll_book cells here pass through castView, so
    // each must match its field's type or bind throws.
    view = finder.findRequiredView(source, R.id.ll_book_1, "field 'll_book_1'");
    target.ll_book_1 = finder.castView(view, R.id.ll_book_1, "field 'll_book_1'");
    // The image ids are img_topN while the fields are iv_topN; keep both and the quoted field name
    // aligned when renaming.
    view = finder.findRequiredView(source, R.id.img_top1, "field 'iv_top1'");
    target.iv_top1 = finder.castView(view, R.id.img_top1, "field 'iv_top1'");
    view = finder.findRequiredView(source, R.id.tv_bookname1, "field 'tv_bookname1'");
    target.tv_bookname1 = finder.castView(view, R.id.tv_bookname1, "field 'tv_bookname1'");
    view = finder.findRequiredView(source, R.id.tv_author1, "field 'tv_author1'");
    target.tv_author1 = finder.castView(view, R.id.tv_author1, "field 'tv_author1'");
    view = finder.findRequiredView(source, R.id.ll_book_2, "field 'll_book_2'");
    target.ll_book_2 = finder.castView(view, R.id.ll_book_2, "field 'll_book_2'");
    view = finder.findRequiredView(source, R.id.img_top2, "field 'iv_top2'");
    target.iv_top2 = finder.castView(view, R.id.img_top2, "field 'iv_top2'");
    view = finder.findRequiredView(source, R.id.tv_bookname2, "field 'tv_bookname2'");
    target.tv_bookname2 = finder.castView(view, R.id.tv_bookname2, "field 'tv_bookname2'");
    view = finder.findRequiredView(source, R.id.tv_author2, "field 'tv_author2'");
    target.tv_author2 = finder.castView(view, R.id.tv_author2, "field 'tv_author2'");
    // If ll_book_3 is missing, bind throws after both earlier entries' eight fields are set.
    view = finder.findRequiredView(source, R.id.ll_book_3, "field 'll_book_3'");
    target.ll_book_3 = finder.castView(view, R.id.ll_book_3, "field 'll_book_3'");
    view = finder.findRequiredView(source, R.id.img_top3, "field 'iv_top3'");
    target.iv_top3 = finder.castView(view, R.id.img_top3, "field 'iv_top3'");
    view = finder.findRequiredView(source, R.id.tv_bookname3, "field 'tv_bookname3'");
    target.tv_bookname3 = finder.castView(view, R.id.tv_bookname3, "field 'tv_bookname3'");
    view = finder.findRequiredView(source, R.id.tv_author3, "field 'tv_author3'");
    target.tv_author3 = finder.castView(view, R.id.tv_author3, "field 'tv_author3'");
    // tv_title and tv_content match their field names here, unlike the binders that put tv_title
    // into tv_bookname.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_more_rank, "field 'tv_more_rank'");
    target.tv_more_rank = finder.castView(view, R.id.tv_more_rank, "field 'tv_more_rank'");
  }

  @Override
  public void unbind(T target) {
    // Clears all fifteen fields in bind order.
    target.ll_book_1 = null;
    target.iv_top1 = null;
    target.tv_bookname1 = null;
    target.tv_author1 = null;
    target.ll_book_2 = null;
    target.iv_top2 = null;
    target.tv_bookname2 = null;
    target.tv_author2 = null;
    target.ll_book_3 = null;
    target.iv_top3 = null;
    target.tv_bookname3 = null;
    target.tv_author3 = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_more_rank = null;
  }
}

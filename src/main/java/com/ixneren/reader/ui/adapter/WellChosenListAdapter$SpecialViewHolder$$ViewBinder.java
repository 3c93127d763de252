/*
 * Binds a SpecialViewHolder made of two numbered entries, each with iv_cover, tv_title, tv_content
 * and cl_book views, eight fields in all, looked up by ids equal to the field names. bind takes
 * them by kind, covers first, and unbind nulls them in the same order.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenListAdapter$SpecialViewHolder$$ViewBinder<T extends WellChosenListAdapter.SpecialViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The two entries are told apart only by their number; iv_cover2, tv_title2, tv_content2 and
    // cl_book2 make up the second.
    view = finder.findRequiredView(source, R.id.iv_cover1, "field 'iv_cover1'");
    target.iv_cover1 = finder.castView(view, R.id.iv_cover1, "field 'iv_cover1'");
    view = finder.findRequiredView(source, R.id.iv_cover2, "field 'iv_cover2'");
    target.iv_cover2 = finder.castView(view, R.id.iv_cover2, "field 'iv_cover2'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'");
    target.tv_title2 = finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tv_content1'");
    target.tv_content1 = finder.castView(view, R.id.tv_content1, "field 'tv_content1'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tv_content2'");
    target.tv_content2 = finder.castView(view, R.id.tv_content2, "field 'tv_content2'");
    // cl_book1 and cl_book2 come last, so if either is missing the six covers, titles and contents
    // are already set when the lookup throws.
    view = finder.findRequiredView(source, R.id.cl_book1, "field 'cl_book1'");
    target.cl_book1 = finder.castView(view, R.id.cl_book1, "field 'cl_book1'");
    view = finder.findRequiredView(source, R.id.cl_book2, "field 'cl_book2'");
    target.cl_book2 = finder.castView(view, R.id.cl_book2, "field 'cl_book2'");
  }

  @Override
  public void unbind(T target) {
    target.iv_cover1 = null;
    target.iv_cover2 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_content1 = null;
    target.tv_content2 = null;
    target.cl_book1 = null;
    target.cl_book2 = null;
  }
}

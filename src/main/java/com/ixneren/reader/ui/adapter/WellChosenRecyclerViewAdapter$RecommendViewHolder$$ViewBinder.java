/*
 * Puts the thirteen views of a three-book row onto a RecommendViewHolder. Three id groups, left,
 * right_top and right_bottom, each supply a layout, icon, title and intro view, and one more view
 * supplies the section title. bind must run before the holder's fields are read. unbind nulls
 * every field that bind sets.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class WellChosenRecyclerViewAdapter$RecommendViewHolder$$ViewBinder<T extends WellChosenRecyclerViewAdapter.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_layout, "field 'left_layout'");
    target.left_layout = finder.castView(view, R.id.left_layout, "field 'left_layout'");
    // Id names and field names differ here: left_icon fills iv_top1, left_title fills tv_bookname1
    // and left_intro fills tv_author1. The quoted description uses the field name, so an error
    // message points at the field, not the id.
    view = finder.findRequiredView(source, R.id.left_icon, "field 'iv_top1'");
    target.iv_top1 = finder.castView(view, R.id.left_icon, "field 'iv_top1'");
    view = finder.findRequiredView(source, R.id.left_title, "field 'tv_bookname1'");
    target.tv_bookname1 = finder.castView(view, R.id.left_title, "field 'tv_bookname1'");
    view = finder.findRequiredView(source, R.id.left_intro, "field 'tv_author1'");
    target.tv_author1 = finder.castView(view, R.id.left_intro, "field 'tv_author1'");
    view = finder.findRequiredView(source, R.id.right_top_layout, "field 'right_top_layout'");
    target.right_top_layout = finder.castView(view, R.id.right_top_layout, "field 'right_top_layout'");
    // The right_top_* ids fill the slot-2 fields and the right_bottom_* ids fill slot 3, so the
    // numbering 1/2/3 runs left, right top, right bottom.
    view = finder.findRequiredView(source, R.id.right_top_icon, "field 'iv_top2'");
    target.iv_top2 = finder.castView(view, R.id.right_top_icon, "field 'iv_top2'");
    view = finder.findRequiredView(source, R.id.right_top_title, "field 'tv_bookname2'");
    target.tv_bookname2 = finder.castView(view, R.id.right_top_title, "field 'tv_bookname2'");
    view = finder.findRequiredView(source, R.id.right_top_intro, "field 'tv_author2'");
    target.tv_author2 = finder.castView(view, R.id.right_top_intro, "field 'tv_author2'");
    view = finder.findRequiredView(source, R.id.right_bottom_layout, "field 'right_bottom_layout'");
    target.right_bottom_layout = finder.castView(view, R.id.right_bottom_layout, "field 'right_bottom_layout'");
    view = finder.findRequiredView(source, R.id.right_bottom_icon, "field 'iv_top3'");
    target.iv_top3 = finder.castView(view, R.id.right_bottom_icon, "field 'iv_top3'");
    view = finder.findRequiredView(source, R.id.right_bottom_title, "field 'tv_bookname3'");
    target.tv_bookname3 = finder.castView(view, R.id.right_bottom_title, "field 'tv_bookname3'");
    view = finder.findRequiredView(source, R.id.right_bottom_intro, "field 'tv_author3'");
    target.tv_author3 = finder.castView(view, R.id.right_bottom_intro, "field 'tv_author3'");
    // The section title comes from R.id.title, whereas RecommendByUserInfoViewHolder's binder
    // reads R.id.tv_title.
    view = finder.findRequiredView(source, R.id.title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // This must clear the same thirteen fields that bind sets; a field added to bind without a
    // matching null here keeps its view after unbind.
    target.left_layout = null;
    target.iv_top1 = null;
    target.tv_bookname1 = null;
    target.tv_author1 = null;
    target.right_top_layout = null;
    target.iv_top2 = null;
    target.tv_bookname2 = null;
    target.tv_author2 = null;
    target.right_bottom_layout = null;
    target.iv_top3 = null;
    target.tv_bookname3 = null;
    target.tv_author3 = null;
    target.tv_title = null;
  }
}

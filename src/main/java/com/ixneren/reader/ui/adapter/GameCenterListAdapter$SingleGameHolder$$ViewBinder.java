/*
 * Binds a SingleGameHolder's cover image and its name, intro and count views by looking each id up
 * in the source, and nulls all four fields in unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the row's views.
 */
public class GameCenterListAdapter$SingleGameHolder$$ViewBinder<T extends GameCenterListAdapter.SingleGameHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup here is required: a missing id throws, naming the field from the quoted text,
    // and a view that is not of the field's type fails in castView.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override
  public void unbind(T target) {
    target.iv_cover = null;
    target.tv_bookname = null;
    target.tv_intro = null;
    target.tv_count = null;
  }
}

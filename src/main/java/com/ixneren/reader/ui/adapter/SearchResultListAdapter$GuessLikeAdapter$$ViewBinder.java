/*
 * Fills the hot_word_flowlayout and search_change_tv fields of a GuessLikeAdapter row by looking
 * each view up by id and casting it, and unbind sets both fields back to null. findRequiredView
 * treats a missing view as an error. The row's constructor calls ButterKnife.bind before it reads
 * either field.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.view.flowlayout.TagFlowLayout;

public class SearchResultListAdapter$GuessLikeAdapter$$ViewBinder<T extends SearchResultListAdapter.GuessLikeAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_word_flowlayout, "field 'hot_word_flowlayout'");
    target.hot_word_flowlayout = (TagFlowLayout) finder.castView(view, R.id.hot_word_flowlayout, "field 'hot_word_flowlayout'");
    view = finder.findRequiredView(source, R.id.search_change_tv, "field 'search_change_tv'");
    target.search_change_tv = (TextView) finder.castView(view, R.id.search_change_tv, "field 'search_change_tv'");
  }

  @Override
  public void unbind(T target) {
    target.hot_word_flowlayout = null;
    target.search_change_tv = null;
  }
}

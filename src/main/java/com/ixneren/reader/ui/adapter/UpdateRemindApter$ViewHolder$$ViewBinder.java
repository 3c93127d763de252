/*
 * Maps four ids to differently named ViewHolder fields in bind and nulls those fields in unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds an update-reminder row's check box, cover, name and author.
 */
public class UpdateRemindApter$ViewHolder$$ViewBinder<T extends UpdateRemindApter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // cb_check_state goes to cbState, iv_book_cover to ivCover, tv_book_name to tvBookName and
    // tv_author to tvAuthor; keep the id, the field and the quoted field name in step when
    // renaming.
    view = finder.findRequiredView(source, R.id.cb_check_state, "field 'cbState'");
    target.cbState = finder.castView(view, R.id.cb_check_state, "field 'cbState'");
    view = finder.findRequiredView(source, R.id.iv_book_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_book_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder has no views, so a later read of cbState gives null.
    target.cbState = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
  }
}

/*
 * Binds NoticeDetailActivity's three TextView fields to the views with the matching ids, and
 * clears them again on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the notice's title, time and words.
 */
public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so each of these ids must
    // stay in the activity's layout; castView then casts to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'tv_notice_time'");
    target.tv_notice_time = finder.castView(view, R.id.tv_notice_time, "field 'tv_notice_time'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tv_notice_content'");
    target.tv_notice_content = finder.castView(view, R.id.tv_notice_content, "field 'tv_notice_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the views from being held once the activity is unbound.
    target.tv_notice_title = null;
    target.tv_notice_time = null;
    target.tv_notice_content = null;
  }
}

/*
 * Connects MyMessageDetailActivity's four TextView fields to the views with the given ids in
 * source, and clears them again on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the message's title, time, words and link views.
 */
public class MyMessageDetailActivity$$ViewBinder<T extends MyMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the layout, and
    // castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'tv_msg_title'");
    target.tv_msg_title = finder.castView(view, R.id.tv_msg_title, "field 'tv_msg_title'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tv_msg_time'");
    target.tv_msg_time = finder.castView(view, R.id.tv_msg_time, "field 'tv_msg_time'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tv_msg_content'");
    target.tv_msg_content = finder.castView(view, R.id.tv_msg_content, "field 'tv_msg_content'");
    view = finder.findRequiredView(source, R.id.tv_msg_link, "field 'tv_msg_link'");
    target.tv_msg_link = finder.castView(view, R.id.tv_msg_link, "field 'tv_msg_link'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once unbound.
    target.tv_msg_title = null;
    target.tv_msg_time = null;
    target.tv_msg_content = null;
    target.tv_msg_link = null;
  }
}

/*
 * Binds the title, time and red-dot views of a message row into MessageAdapter.ViewHolder's
 * fields, and sets them to null in unbind. All three lookups are required, so a layout missing any
 * of the ids fails during bind with the quoted field name.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the target field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.item_my_message_title_tv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_my_message_title_tv, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.item_my_message_time_tv, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.item_my_message_time_tv, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.iv_red_point, "field 'mIvPoint'");
    target.mIvPoint = finder.castView(view, R.id.iv_red_point, "field 'mIvPoint'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mTime = null;
    target.mIvPoint = null;
  }
}

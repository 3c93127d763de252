/*
 * Binds the profile screen's views. bind looks up each required view by its id in source, casts it
 * to the field's type where the field is not a plain View, and stores it on the target fragment.
 * unbind sets the same ten fields back to null. bind must run after the layout is inflated, and
 * the field names in the messages identify which view is missing or of the wrong type.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * An id that is absent from the layout makes findRequiredView fail for its field, so the layout
   * must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_login_btn = finder.castView((View) finder.findRequiredView(source, R.id.profile_account_login_btn, "field 'tv_login_btn'"), R.id.profile_account_login_btn, "field 'tv_login_btn'");
    target.tv_user_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_info, "field 'tv_user_info'"), R.id.tv_user_info, "field 'tv_user_info'");
    target.iv_user_status = finder.castView((View) finder.findRequiredView(source, R.id.iv_vip, "field 'iv_user_status'"), R.id.iv_vip, "field 'iv_user_status'");
    target.iv_user_avatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar'"), R.id.iv_user_avatar, "field 'iv_user_avatar'");
    target.profile_account_avatar_layout = finder.findRequiredView(source, R.id.profile_account_avatar_layout, "field 'profile_account_avatar_layout'");
    target.profile_history = finder.findRequiredView(source, R.id.profile_history, "field 'profile_history'");
    target.profile_setting = finder.findRequiredView(source, R.id.profile_setting, "field 'profile_setting'");
    target.profile_fankui = finder.findRequiredView(source, R.id.profile_fankui, "field 'profile_fankui'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_edit_acount = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_acount, "field 'tv_edit_acount'"), R.id.tv_edit_acount, "field 'tv_edit_acount'");
  }

  /**
   * Clearing the references stops the fragment from holding the old view tree; any later use of
   * these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.tv_login_btn = null;
    target.tv_user_info = null;
    target.iv_user_status = null;
    target.iv_user_avatar = null;
    target.profile_account_avatar_layout = null;
    target.profile_history = null;
    target.profile_setting = null;
    target.profile_fankui = null;
    target.toolbar = null;
    target.tv_edit_acount = null;
  }
}

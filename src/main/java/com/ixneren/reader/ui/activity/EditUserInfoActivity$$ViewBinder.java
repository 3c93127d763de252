/*
 * Connects EditUserInfoActivity's five view fields to layout ids named like the fields, and nulls
 * them again on unbind.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the profile editor's avatar, nick name, gender, preferences and save views.
 */
public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
    target.et_nick_name = finder.castView(view, R.id.et_nick_name, "field 'et_nick_name'");
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'rg_gender'");
    target.rg_gender = finder.castView(view, R.id.rg_gender, "field 'rg_gender'");
    view = finder.findRequiredView(source, R.id.tv_hobby, "field 'tv_hobby'");
    target.tv_hobby = finder.castView(view, R.id.tv_hobby, "field 'tv_hobby'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.et_nick_name = null;
    target.rg_gender = null;
    target.tv_hobby = null;
    target.tv_save = null;
  }
}

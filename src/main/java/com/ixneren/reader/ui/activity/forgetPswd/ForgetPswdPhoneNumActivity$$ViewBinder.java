/*
 * Looks up et_phone_num and tv_next in the given source, casts them into the activity's EditText
 * and TextView fields, and nulls both on unbind. A missing or mistyped view stops binding with the
 * quoted field description.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the phone number field and the next button.
 */
public class ForgetPswdPhoneNumActivity$$ViewBinder<T extends ForgetPswdPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
  }

  @Override
  public void unbind(T target) {
    target.et_phone_num = null;
    target.tv_next = null;
  }
}

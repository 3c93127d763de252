/*
 * Looks up the nine views of the shared registration and password-reset layout by ID and assigns
 * each to the matching field of the target activity. It sets the same nine fields back to null on
 * unbind.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the shared code, captcha and password views; its subclasses have no binder of their own.
 */
public class ForgetPaswdAndRegistBaseActivity$$ViewBinder<T extends ForgetPaswdAndRegistBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required: a missing ID stops binding with an exception carrying the quoted
    // field description. The layout used by both flows must therefore hold every one of these
    // views.
    view = finder.findRequiredView(source, R.id.tv_remind_registOrForget, "field 'tv_remind_registOrForget'");
    target.tv_remind_registOrForget = finder.castView(view, R.id.tv_remind_registOrForget, "field 'tv_remind_registOrForget'");
    view = finder.findRequiredView(source, R.id.et_smsVerification_num, "field 'et_smsVerification_num'");
    target.et_smsVerification_num = finder.castView(view, R.id.et_smsVerification_num, "field 'et_smsVerification_num'");
    view = finder.findRequiredView(source, R.id.iv_smsverification, "field 'iv_smsverification'");
    // castView casts to the field's declared type, which is TextView despite the iv_ prefix. The
    // view at this ID must therefore be a TextView or a subclass of it.
    target.iv_smsverification = finder.castView(view, R.id.iv_smsverification, "field 'iv_smsverification'");
    view = finder.findRequiredView(source, R.id.rl_parent_iv_yanzhengma, "field 'rl_parent_iv_yanzhengma'");
    // No cast is needed here because the field is declared as a plain View, so any view class in
    // the layout satisfies it.
    target.rl_parent_iv_yanzhengma = view;
    view = finder.findRequiredView(source, R.id.et_ivVerification_num, "field 'et_ivVerification_num'");
    target.et_ivVerification_num = finder.castView(view, R.id.et_ivVerification_num, "field 'et_ivVerification_num'");
    view = finder.findRequiredView(source, R.id.iv_verification, "field 'iv_verification'");
    target.iv_verification = finder.castView(view, R.id.iv_verification, "field 'iv_verification'");
    view = finder.findRequiredView(source, R.id.tv_newLoginPswd, "field 'tv_newLoginPswd'");
    target.tv_newLoginPswd = finder.castView(view, R.id.tv_newLoginPswd, "field 'tv_newLoginPswd'");
    view = finder.findRequiredView(source, R.id.et_newLoginPswd_num, "field 'et_newLoginPswd_num'");
    target.et_newLoginPswd_num = finder.castView(view, R.id.et_newLoginPswd_num, "field 'et_newLoginPswd_num'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tv_confim'");
    target.tv_confim = finder.castView(view, R.id.tv_confim, "field 'tv_confim'");
  }

  @Override
  public void unbind(T target) {
    // Clearing iv_smsverification here is what the base activity's countdown listeners test for,
    // so their label updates are skipped once the views are released.
    target.tv_remind_registOrForget = null;
    target.et_smsVerification_num = null;
    target.iv_smsverification = null;
    target.rl_parent_iv_yanzhengma = null;
    target.et_ivVerification_num = null;
    target.iv_verification = null;
    target.tv_newLoginPswd = null;
    target.et_newLoginPswd_num = null;
    target.tv_confim = null;
  }
}

/*
 * Binds LoginActivity's views through ButterKnife and attaches two click handlers. Each required
 * view is looked up and cast into its field. The clear-name view's lookup also gets a listener,
 * and the close view gets only a listener, with no field. Unbind nulls the twelve fields bound
 * here but leaves the listeners on their views.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the login screen's views; the clear-name and close buttons get their debounced handlers.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.et_user_pswd, "field 'et_user_pswd'");
    target.et_user_pswd = finder.castView(view, R.id.et_user_pswd, "field 'et_user_pswd'");
    view = finder.findRequiredView(source, R.id.rg_login, "field 'rg_login'");
    target.rg_login = finder.castView(view, R.id.rg_login, "field 'rg_login'");
    view = finder.findRequiredView(source, R.id.cb_user_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_user_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.iv_psw_look, "field 'iv_psw_look'");
    target.iv_psw_look = finder.castView(view, R.id.iv_psw_look, "field 'iv_psw_look'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The description names both the field and the method 'clearName', so the error for a missing
    // view tells which binding failed.
    view = finder.findRequiredView(source, R.id.iv_acount_delete, "field 'iv_acount_delete' and method 'clearName'");
    target.iv_acount_delete = finder.castView(view, R.id.iv_acount_delete, "field 'iv_acount_delete'");
    // The listener gets this binder and the target, and it is set on the view just bound, after
    // the field is filled.
    view.setOnClickListener(new ClearNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_weixin_login, "field 'iv_weixin_login'");
    // This view is stored without castView, so the field is typed as a plain View and no type
    // check runs here.
    target.iv_weixin_login = view;
    view = finder.findRequiredView(source, R.id.tv_forget_psw, "field 'forget_psw'");
    target.forget_psw = finder.castView(view, R.id.tv_forget_psw, "field 'forget_psw'");
    // iv_close has no field; the view is kept only long enough to attach the close listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // iv_close does not appear here because bind never stored it.
    target.tv_login = null;
    target.et_user_name = null;
    target.tv_get_code = null;
    target.et_user_pswd = null;
    target.rg_login = null;
    target.mCbAgreement = null;
    target.mTvAgreement = null;
    target.iv_psw_look = null;
    target.iv_back = null;
    target.iv_acount_delete = null;
    target.iv_weixin_login = null;
    target.forget_psw = null;
  }
}

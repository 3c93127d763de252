/*
 * ButterKnife binder that fills seven view fields of BindMobileActivity in bind and sets the same
 * seven to null in unbind. It implements ViewBinder directly rather than extending a parent
 * binder, so there is nothing to chain to.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the bound number, the number and code fields and their buttons, and the bound and unbound panels.
 */
public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type. The quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.tv_user_mobile_num, "field 'mTvUserMobileNum'");
    target.mTvUserMobileNum = finder.castView(view, R.id.tv_user_mobile_num, "field 'mTvUserMobileNum'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone_user_mobile, "field 'mTvBindPhoneUserMobile'");
    target.mTvBindPhoneUserMobile = finder.castView(view, R.id.tv_bind_phone_user_mobile, "field 'mTvBindPhoneUserMobile'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone_code, "field 'mTvBindPhoneCode'");
    target.mTvBindPhoneCode = finder.castView(view, R.id.tv_bind_phone_code, "field 'mTvBindPhoneCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view = finder.findRequiredView(source, R.id.btn_bind_mobile_commit, "field 'mBtnBindMobileCommit'");
    target.mBtnBindMobileCommit = finder.castView(view, R.id.btn_bind_mobile_commit, "field 'mBtnBindMobileCommit'");
    view = finder.findRequiredView(source, R.id.ll_unbind_mobile, "field 'mLlUnbindMobile'");
    target.mLlUnbindMobile = finder.castView(view, R.id.ll_unbind_mobile, "field 'mLlUnbindMobile'");
    view = finder.findRequiredView(source, R.id.ll_bind_mobile, "field 'mFlBindMobile'");
    target.mFlBindMobile = finder.castView(view, R.id.ll_bind_mobile, "field 'mFlBindMobile'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field keeps the activity from holding views of a layout that is gone; any
    // field added to bind needs a matching null here.
    target.mTvUserMobileNum = null;
    target.mTvBindPhoneUserMobile = null;
    target.mTvBindPhoneCode = null;
    target.mBtnGetCode = null;
    target.mBtnBindMobileCommit = null;
    target.mLlUnbindMobile = null;
    target.mFlBindMobile = null;
  }
}

/*
 * Injects a NoticeSettingActivity: BaseActivity's members go through the supertype injector, then
 * mPresenter comes from its provider. create wraps the constructor with the same two arguments.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.NoticeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeSettingActivity_MembersInjector implements MembersInjector<NoticeSettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NoticeSettingPresenter> mPresenterProvider;

  public NoticeSettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NoticeSettingPresenter> mPresenterProvider) {
    // These asserts act only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NoticeSettingActivity instance) {
    // A null activity is refused before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members come first, so the subclass field is set last on an otherwise injected
    // instance.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NoticeSettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NoticeSettingPresenter> mPresenterProvider) {
    return new NoticeSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

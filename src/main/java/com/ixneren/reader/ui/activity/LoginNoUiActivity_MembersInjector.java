/*
 * Fills a LoginNoUiActivity's injected fields. The BaseActivity injector handles inherited fields
 * first, then mPresenter gets a fresh value from its provider. The static create factory builds
 * the injector. The constructor's null checks are asserts, so they only run when assertions are
 * enabled.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNoUiActivity_MembersInjector implements MembersInjector<LoginNoUiActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginNoUiActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoginNoUiActivity instance) {
    // A null target fails immediately with a NullPointerException, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LoginNoUiActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginNoUiActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

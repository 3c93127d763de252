/*
 * Fills a LoginActivity's injected fields. The BaseFullScreenActivity injector runs first for
 * inherited fields, then mPresenter is taken from the provider. The static create factory is how
 * callers obtain the injector. The constructor's null checks are asserts, so they only run when
 * assertions are enabled.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseFullScreenActivity> supertypeInjector;
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so inherited fields are in place before the subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills UserSignModule's injected members. injectMembers rejects a null instance, runs the
 * BaseModule injector first and then takes mPresenter from mPresenterProvider.get() on each call.
 * create is a static factory that builds the same injector as the constructor.
 */
package com.ixneren.reader.ui.fragment.module;

import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSignModule_MembersInjector implements MembersInjector<UserSignModule> {
  private final MembersInjector<BaseModule> supertypeInjector;
  private final Provider<UserSignModulePresenter> mPresenterProvider;

  public UserSignModule_MembersInjector(
      MembersInjector<BaseModule> supertypeInjector,
      Provider<UserSignModulePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserSignModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are injected before mPresenter, so BaseModule's fields are set first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserSignModule> create(
      MembersInjector<BaseModule> supertypeInjector,
      Provider<UserSignModulePresenter> mPresenterProvider) {
    return new UserSignModule_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

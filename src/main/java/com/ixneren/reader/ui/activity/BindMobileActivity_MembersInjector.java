/*
 * Dagger members injector for BindMobileActivity. injectMembers runs the BaseActivity injector for
 * inherited members, then sets mBindMobilPresenter from its provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.BindMobilPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMobileActivity_MembersInjector implements MembersInjector<BindMobileActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BindMobilPresenter> mBindMobilPresenterProvider;

  public BindMobileActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BindMobilPresenter> mBindMobilPresenterProvider) {
    // These asserts check only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBindMobilPresenterProvider != null;
    this.mBindMobilPresenterProvider = mBindMobilPresenterProvider;
  }

  @Override
  public void injectMembers(BindMobileActivity instance) {
    // A null activity is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call.
    instance.mBindMobilPresenter = mBindMobilPresenterProvider.get();
  }

  public static MembersInjector<BindMobileActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BindMobilPresenter> mBindMobilPresenterProvider) {
    return new BindMobileActivity_MembersInjector(supertypeInjector, mBindMobilPresenterProvider);
  }
}

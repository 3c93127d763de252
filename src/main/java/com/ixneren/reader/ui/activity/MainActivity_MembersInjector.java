/*
 * Fills a MainActivity's injected fields. The RxAppCompatActivity injector handles inherited
 * fields first, then mPresenter gets a MainActivityPresenter from its provider. The static create
 * factory builds the injector. The constructor's null checks are asserts, so they only run when
 * assertions are enabled.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.rxlife.RxAppCompatActivity;
import com.ixneren.reader.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<RxAppCompatActivity> supertypeInjector;
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<MainActivityPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target throws before the supertype injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited fields are already set when mPresenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

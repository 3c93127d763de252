/*
 * Injects a MonthPaymentActivity: the BaseActivity injector runs first, then mPresenter receives a
 * presenter from the provider. create is a static shortcut for the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.MonthPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthPaymentActivity_MembersInjector implements MembersInjector<MonthPaymentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MonthPaymentPresenter> mPresenterProvider;

  public MonthPaymentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthPaymentPresenter> mPresenterProvider) {
    // These asserts run only with Java assertions enabled, so they give no guarantee at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MonthPaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass field, so the presenter comes last; the provider is
    // asked once per injection.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MonthPaymentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthPaymentPresenter> mPresenterProvider) {
    return new MonthPaymentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

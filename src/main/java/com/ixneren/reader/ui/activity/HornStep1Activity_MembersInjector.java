/*
 * Fills an HornStep1Activity's injected fields: the BaseRVActivity members first through the
 * supertype injector, then mPresenter from its provider. The asserts only run when assertions are
 * enabled, and injecting into null throws a NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.ui.presenter.HornStep1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HornStep1Activity_MembersInjector implements MembersInjector<HornStep1Activity> {
  private final MembersInjector<BaseRVActivity<HornData.DataBean>> supertypeInjector;
  private final Provider<HornStep1Presenter> mPresenterProvider;

  public HornStep1Activity_MembersInjector(
      MembersInjector<BaseRVActivity<HornData.DataBean>> supertypeInjector,
      Provider<HornStep1Presenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HornStep1Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the same presenter is reused depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HornStep1Activity> create(
      MembersInjector<BaseRVActivity<HornData.DataBean>> supertypeInjector,
      Provider<HornStep1Presenter> mPresenterProvider) {
    return new HornStep1Activity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

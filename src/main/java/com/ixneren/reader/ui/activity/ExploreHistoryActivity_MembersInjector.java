/*
 * Injects ExploreHistoryActivity for Dagger. The supertype injector fills the fields inherited
 * from BaseRVActivity<OpenHistory>, and then mPresenter is taken from its provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.ui.presenter.ExploreHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import test.greenDAO.bean.OpenHistory;

public final class ExploreHistoryActivity_MembersInjector
    implements MembersInjector<ExploreHistoryActivity> {
  private final MembersInjector<BaseRVActivity<OpenHistory>> supertypeInjector;
  private final Provider<ExploreHistoryPresenter> mPresenterProvider;

  public ExploreHistoryActivity_MembersInjector(
      MembersInjector<BaseRVActivity<OpenHistory>> supertypeInjector,
      Provider<ExploreHistoryPresenter> mPresenterProvider) {
    // These asserts check the arguments only when assertions are enabled. Without them, a null
    // injector or provider fails later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExploreHistoryActivity instance) {
    // A null instance is rejected before either injector runs, so injection never stops halfway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExploreHistoryActivity> create(
      MembersInjector<BaseRVActivity<OpenHistory>> supertypeInjector,
      Provider<ExploreHistoryPresenter> mPresenterProvider) {
    return new ExploreHistoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

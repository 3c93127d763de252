/*
 * Fills TodayFreeActivity's injected fields: the BaseRVActivity injector runs first, then
 * mPresenter is taken from its provider. The create method only wraps the constructor. A null
 * activity is rejected with NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.TodayFreeResult;
import com.ixneren.reader.ui.presenter.TodayFreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayFreeActivity_MembersInjector implements MembersInjector<TodayFreeActivity> {
  private final MembersInjector<BaseRVActivity<TodayFreeResult.DataBean.ListsBean>> supertypeInjector;
  private final Provider<TodayFreePresenter> mPresenterProvider;

  public TodayFreeActivity_MembersInjector(
      MembersInjector<BaseRVActivity<TodayFreeResult.DataBean.ListsBean>> supertypeInjector,
      Provider<TodayFreePresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TodayFreeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before this class's field.
    supertypeInjector.injectMembers(instance);
    // Takes whatever the provider returns on this call.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static MembersInjector<TodayFreeActivity> create(
      MembersInjector<BaseRVActivity<TodayFreeResult.DataBean.ListsBean>> supertypeInjector,
      Provider<TodayFreePresenter> mPresenterProvider) {
    return new TodayFreeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

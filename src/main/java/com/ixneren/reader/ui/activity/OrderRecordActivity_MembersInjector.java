/*
 * Injects an OrderRecordActivity: the BaseRVActivity members for OrderRecordResult.DataBean rows
 * go through the supertype injector, then mPresenter comes from its provider. create builds an
 * injector from the same pair.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.ui.presenter.OrderRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRecordActivity_MembersInjector implements MembersInjector<OrderRecordActivity> {
  private final MembersInjector<BaseRVActivity<OrderRecordResult.DataBean>> supertypeInjector;
  private final Provider<OrderRecordPresenter> mPresenterProvider;

  public OrderRecordActivity_MembersInjector(
      MembersInjector<BaseRVActivity<OrderRecordResult.DataBean>> supertypeInjector,
      Provider<OrderRecordPresenter> mPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is kept until
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the presenter, and each call asks the provider again for
    // the presenter it stores.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderRecordActivity> create(
      MembersInjector<BaseRVActivity<OrderRecordResult.DataBean>> supertypeInjector,
      Provider<OrderRecordPresenter> mPresenterProvider) {
    return new OrderRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

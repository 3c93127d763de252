/*
 * Fills a MyPurchasedBooksActivity's injected fields. It runs BaseActivity's injector, then sets
 * mPresenter from mPresenterProvider. create returns what the constructor builds.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.PurchasedBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPurchasedBooksActivity_MembersInjector implements MembersInjector<MyPurchasedBooksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PurchasedBookPresenter> mPresenterProvider;

  public MyPurchasedBooksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PurchasedBookPresenter> mPresenterProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyPurchasedBooksActivity instance) {
    // Null targets are refused before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigning mPresenter directly works because the field is package-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyPurchasedBooksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PurchasedBookPresenter> mPresenterProvider) {
    return new MyPurchasedBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

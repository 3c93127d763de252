/*
 * Fills a MyMessageActivity's injected fields. The BaseRVActivity injector runs first, then
 * mPresenter gets a presenter from mPresenterProvider. create returns the same injector the
 * constructor builds.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyMessageListResult;
import com.ixneren.reader.ui.presenter.MyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final MembersInjector<BaseRVActivity<MyMessageListResult.MyMessage>> supertypeInjector;
  private final Provider<MyMessagePresenter> mPresenterProvider;

  public MyMessageActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyMessageListResult.MyMessage>> supertypeInjector,
      Provider<MyMessagePresenter> mPresenterProvider) {
    // Asserts check for null only with assertions enabled; otherwise null arguments are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // Injecting into null is refused up front, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is package-private, which lets this same-package class assign it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyMessageActivity> create(
      MembersInjector<BaseRVActivity<MyMessageListResult.MyMessage>> supertypeInjector,
      Provider<MyMessagePresenter> mPresenterProvider) {
    return new MyMessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills a MyMessageDetailActivity's injected fields: BaseActivity's injector first, then
 * mPresenter from its provider. create is a static shortcut for the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.MyMessageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageDetailActivity_MembersInjector implements MembersInjector<MyMessageDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyMessageDetailPresenter> mPresenterProvider;

  public MyMessageDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyMessageDetailPresenter> mPresenterProvider) {
    // These asserts guard against null only when assertions are on; otherwise nulls are stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyMessageDetailActivity instance) {
    // A null activity is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is package-private, so this same-package class can set it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyMessageDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyMessageDetailPresenter> mPresenterProvider) {
    return new MyMessageDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Injects a MyAccountActivity by running the BaseActivity injector and then taking mPresenter from
 * the provider. create returns a new injector over the same two arguments.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountPresenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; the references are kept for every later injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The subclass field is set after the base fields, with a new get() on the provider for each
    // call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyAccountActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountPresenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

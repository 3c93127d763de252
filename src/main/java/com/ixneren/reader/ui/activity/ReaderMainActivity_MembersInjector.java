/*
 * Injects a ReaderMainActivity: it rejects a null instance, runs the injector for the BaseActivity
 * fields, and then sets mPresent from the presenter provider. The static create method is the way
 * to build it. Both dependencies are checked only by assert statements, which run only when
 * assertions are enabled.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.BookReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderMainActivity_MembersInjector implements MembersInjector<ReaderMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BookReadPresenter> mPresentProvider;

  public ReaderMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookReadPresenter> mPresentProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresentProvider != null;
    this.mPresentProvider = mPresentProvider;
  }

  @Override
  public void injectMembers(ReaderMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, so all inherited state is set before the presenter
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call takes a fresh value from the provider; whether it is a shared instance depends on
    // how the provider is scoped.
    instance.mPresent = mPresentProvider.get();
  }

  public static MembersInjector<ReaderMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookReadPresenter> mPresentProvider) {
    return new ReaderMainActivity_MembersInjector(supertypeInjector, mPresentProvider);
  }
}

/*
 * Fills a NewUserRecommendBooksActivity's injected fields: first BaseActivity's members through
 * supertypeInjector, then a presenter from mPresenterProvider into mPresenter. create is the
 * static form of the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.NewUserRecommendBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserRecommendBooksActivity_MembersInjector
    implements MembersInjector<NewUserRecommendBooksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NewUserRecommendBooksPresenter> mPresenterProvider;

  public NewUserRecommendBooksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NewUserRecommendBooksPresenter> mPresenterProvider) {
    // The asserts test for null only when assertions are enabled, so otherwise a null is stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewUserRecommendBooksActivity instance) {
    // A null target is refused with NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is package-private, so this same-package class sets it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewUserRecommendBooksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NewUserRecommendBooksPresenter> mPresenterProvider) {
    return new NewUserRecommendBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

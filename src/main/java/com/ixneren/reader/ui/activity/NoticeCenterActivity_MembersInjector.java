/*
 * Fills a NoticeCenterActivity's injected fields: the base list activity's members first, through
 * the supertype injector, then mPresenter from its provider. The constructor keeps both
 * collaborators for every later injection, and create builds an injector from the same pair.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.ui.presenter.NoticeCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeCenterActivity_MembersInjector implements MembersInjector<NoticeCenterActivity> {
  private final MembersInjector<BaseRVActivity<WellChosenData.Book>> supertypeInjector;
  private final Provider<NoticeCenterPresenter> mPresenterProvider;

  public NoticeCenterActivity_MembersInjector(
      MembersInjector<BaseRVActivity<WellChosenData.Book>> supertypeInjector,
      Provider<NoticeCenterPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null collaborator is
    // kept and only surfaces when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NoticeCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes whatever the provider returns, so whether screens share one presenter
    // depends on how it is provided.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NoticeCenterActivity> create(
      MembersInjector<BaseRVActivity<WellChosenData.Book>> supertypeInjector,
      Provider<NoticeCenterPresenter> mPresenterProvider) {
    return new NoticeCenterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

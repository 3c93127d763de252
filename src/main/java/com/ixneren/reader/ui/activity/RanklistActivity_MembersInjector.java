/*
 * Injects a RanklistActivity. After a null check that throws NullPointerException, the
 * BaseActivity injector fills the inherited members, and then rankListPresenter receives a fresh
 * value from its provider. create builds an injector from the same two collaborators.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.RankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RanklistActivity_MembersInjector implements MembersInjector<RanklistActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RankListPresenter> rankListPresenterProvider;

  public RanklistActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListPresenter> rankListPresenterProvider) {
    // The asserts check the arguments only when Java assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rankListPresenterProvider != null;
    this.rankListPresenterProvider = rankListPresenterProvider;
  }

  @Override
  public void injectMembers(RanklistActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.rankListPresenter = rankListPresenterProvider.get();
  }

  public static MembersInjector<RanklistActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListPresenter> rankListPresenterProvider) {
    return new RanklistActivity_MembersInjector(supertypeInjector, rankListPresenterProvider);
  }
}

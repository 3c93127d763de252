/*
 * Fills the presenter field of a PublishRanklistActivity. injectMembers first hands the instance
 * to the BaseActivity injector, then stores a fresh value from the presenter provider in
 * rankListPresenter. create is a static factory that builds the injector from the same two
 * collaborators.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.RankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishRanklistActivity_MembersInjector implements MembersInjector<PublishRanklistActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RankListPresenter> rankListPresenterProvider;

  public PublishRanklistActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListPresenter> rankListPresenterProvider) {
    // These asserts only run when Java assertions are enabled, so in a normal build a null
    // argument is stored without any check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rankListPresenterProvider != null;
    this.rankListPresenterProvider = rankListPresenterProvider;
  }

  @Override
  public void injectMembers(PublishRanklistActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so the base activity's setup is
    // in place first.
    supertypeInjector.injectMembers(instance);
    instance.rankListPresenter = rankListPresenterProvider.get();
  }

  public static MembersInjector<PublishRanklistActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListPresenter> rankListPresenterProvider) {
    return new PublishRanklistActivity_MembersInjector(supertypeInjector, rankListPresenterProvider);
  }
}

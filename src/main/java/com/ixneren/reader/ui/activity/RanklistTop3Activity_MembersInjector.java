/*
 * Injects a RanklistTop3Activity by first passing it to the BaseActivity injector and then storing
 * a fresh value from the provider in rankListTop3Presenter; a null instance throws
 * NullPointerException. create is a static factory for the injector.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.RankListTop3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RanklistTop3Activity_MembersInjector implements MembersInjector<RanklistTop3Activity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RankListTop3Presenter> rankListTop3PresenterProvider;

  public RanklistTop3Activity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListTop3Presenter> rankListTop3PresenterProvider) {
    // These asserts only take effect when assertions are enabled, so in a normal build null
    // collaborators pass through to the fields unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rankListTop3PresenterProvider != null;
    this.rankListTop3PresenterProvider = rankListTop3PresenterProvider;
  }

  @Override
  public void injectMembers(RanklistTop3Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the presenter field.
    supertypeInjector.injectMembers(instance);
    instance.rankListTop3Presenter = rankListTop3PresenterProvider.get();
  }

  public static MembersInjector<RanklistTop3Activity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RankListTop3Presenter> rankListTop3PresenterProvider) {
    return new RanklistTop3Activity_MembersInjector(supertypeInjector, rankListTop3PresenterProvider);
  }
}

/*
 * Fills a ChapterDownloadActivity's injectable fields for Dagger. The BaseActivity injector
 * handles the inherited fields first, and then the activity's presenter field is set from its
 * provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.ChapterDownloadPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDownloadActivity_MembersInjector
    implements MembersInjector<ChapterDownloadActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChapterDownloadPresenter1> mPresenterProvider;

  public ChapterDownloadActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChapterDownloadPresenter1> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChapterDownloadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs before the presenter is assigned, so the inherited members are
    // in place first. Each call asks the provider again, so whether presenters are shared depends
    // on how that provider is scoped.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChapterDownloadActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChapterDownloadPresenter1> mPresenterProvider) {
    return new ChapterDownloadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Injects BookDirectoryLocalActivity for Dagger by running the BookDirectoryActivity injector and
 * then setting mPresenter.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.ui.presenter.BookDirectoryPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDirectoryLocalActivity_MembersInjector
    implements MembersInjector<BookDirectoryLocalActivity> {
  private final MembersInjector<BookDirectoryActivity> supertypeInjector;
  private final Provider<BookDirectoryPresenter1> mPresenterProvider;

  public BookDirectoryLocalActivity_MembersInjector(
      MembersInjector<BookDirectoryActivity> supertypeInjector,
      Provider<BookDirectoryPresenter1> mPresenterProvider) {
    // Both arguments are checked by assert only.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookDirectoryLocalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector may already set mPresenter; this assignment comes after it, so the value
    // from this provider is the one kept.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory the component uses; it does the same as the constructor.
   */
  public static MembersInjector<BookDirectoryLocalActivity> create(
      MembersInjector<BookDirectoryActivity> supertypeInjector,
      Provider<BookDirectoryPresenter1> mPresenterProvider) {
    return new BookDirectoryLocalActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

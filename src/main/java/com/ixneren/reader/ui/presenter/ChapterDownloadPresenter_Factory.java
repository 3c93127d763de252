/*
 * Builds ChapterDownloadPresenter instances for a chosen view type T: get() takes a BookApi from
 * the provider, constructs the presenter, runs the members injector on it and returns it. T only
 * carries the view type through to the presenter; the factory itself never touches a view. Each
 * get() makes a new presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.ui.contract.ChapterDownloadContract;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterDownloadPresenter_Factory<T extends ChapterDownloadContract.View>
    implements Factory<ChapterDownloadPresenter<T>> {
  private final MembersInjector<ChapterDownloadPresenter<T>>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ChapterDownloadPresenter_Factory(
      MembersInjector<ChapterDownloadPresenter<T>> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts only fire when assertions are enabled; otherwise nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ChapterDownloadPresenter<T> get() {
    ChapterDownloadPresenter<T> instance =
        new ChapterDownloadPresenter<T>(bookApiProvider.get());
    // Field injection happens after the constructor returns, so those fields cannot be used during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The static generic create lets the caller's type argument fix T without spelling out the
   * factory class.
   */
  public static <T extends ChapterDownloadContract.View> Factory<ChapterDownloadPresenter<T>> create(
      MembersInjector<ChapterDownloadPresenter<T>> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ChapterDownloadPresenter_Factory<T>(membersInjector, bookApiProvider);
  }
}

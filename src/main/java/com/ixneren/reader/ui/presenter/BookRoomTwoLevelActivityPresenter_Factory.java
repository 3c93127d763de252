/*
 * Dagger factory for BookRoomTwoLevelActivityPresenter. Every get call constructs a new presenter
 * with the BookApi from bookApiProvider and runs membersInjector on it before returning it, so
 * injected members are set before any caller sees the object. Both constructor arguments are
 * asserted non-null, which Java checks only when assertions are enabled. The static create method
 * simply wraps the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRoomTwoLevelActivityPresenter_Factory
        implements Factory<BookRoomTwoLevelActivityPresenter> {
  private final MembersInjector<BookRoomTwoLevelActivityPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookRoomTwoLevelActivityPresenter_Factory(
      MembersInjector<BookRoomTwoLevelActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookRoomTwoLevelActivityPresenter get() {
    BookRoomTwoLevelActivityPresenter presenter = new BookRoomTwoLevelActivityPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BookRoomTwoLevelActivityPresenter> create(
      MembersInjector<BookRoomTwoLevelActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookRoomTwoLevelActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}

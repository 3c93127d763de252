/*
 * Dagger factory for BookRoomPresenter. Every get call constructs a fresh presenter with the
 * BookApi from bookApiProvider, then runs membersInjector on it before returning it. Both
 * constructor arguments are asserted non-null, which Java checks only with assertions enabled, and
 * the static create method simply wraps this constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRoomPresenter_Factory
        implements Factory<BookRoomPresenter> {
  private final MembersInjector<BookRoomPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookRoomPresenter_Factory(
      MembersInjector<BookRoomPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookRoomPresenter get() {
    BookRoomPresenter presenter = new BookRoomPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BookRoomPresenter> create(
      MembersInjector<BookRoomPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookRoomPresenter_Factory(membersInjector, bookApiProvider);
  }
}

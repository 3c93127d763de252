/*
 * Dagger factory for BookRoomTwoLevelPresenter. Each get call creates a new presenter from the
 * BookApi that bookApiProvider supplies, then lets membersInjector fill the presenter's injected
 * members before returning it. The two constructor asserts guard against null arguments only when
 * Java assertions are enabled. create is a static shortcut to the same constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRoomTwoLevelPresenter_Factory
        implements Factory<BookRoomTwoLevelPresenter> {
  private final MembersInjector<BookRoomTwoLevelPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookRoomTwoLevelPresenter_Factory(
      MembersInjector<BookRoomTwoLevelPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookRoomTwoLevelPresenter get() {
    BookRoomTwoLevelPresenter presenter = new BookRoomTwoLevelPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BookRoomTwoLevelPresenter> create(
      MembersInjector<BookRoomTwoLevelPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookRoomTwoLevelPresenter_Factory(membersInjector, bookApiProvider);
  }
}

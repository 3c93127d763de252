/*
 * Dagger factory for BookReadPresenter. Each get call builds a new presenter from the BookApi the
 * provider returns. It then lets membersInjector fill the presenter's injected members before
 * handing it back. The asserts on both constructor arguments run only when Java assertions are
 * enabled, and create is a static wrapper around the same constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookReadPresenter_Factory
        implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    BookReadPresenter presenter = new BookReadPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookReadPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Creates a BookshelfPresenter on each get() by fetching a BookApi from the provider, constructing
 * the presenter with it and then running the members injector on the instance. The create method
 * is a static shortcut for the constructor with the same two arguments.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookshelfPresenter_Factory
    implements Factory<BookshelfPresenter> {
  private final MembersInjector<BookshelfPresenter>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookshelfPresenter_Factory(
      MembersInjector<BookshelfPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Assertions are often disabled at runtime, in which case nulls pass through and only fail
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookshelfPresenter get() {
    BookshelfPresenter instance =
        new BookshelfPresenter(bookApiProvider.get());
    // Injection happens after the constructor, so injected fields are not available during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookshelfPresenter> create(
      MembersInjector<BookshelfPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookshelfPresenter_Factory(membersInjector, bookApiProvider);
  }
}

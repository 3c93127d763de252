/*
 * Dagger factory for ManageBookshelfPresenter. get() takes a BookApi from its provider, hands it
 * to the constructor, then runs the members injector on the new object before returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBookshelfPresenter_Factory implements Factory<ManageBookshelfPresenter> {
  private final MembersInjector<ManageBookshelfPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ManageBookshelfPresenter_Factory(
      MembersInjector<ManageBookshelfPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks only run when the JVM has assertions enabled. Otherwise a null argument fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ManageBookshelfPresenter get() {
    // Every call builds a new presenter and asks the provider for a BookApi again.
    ManageBookshelfPresenter instance =
        new ManageBookshelfPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ManageBookshelfPresenter> create(
      MembersInjector<ManageBookshelfPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ManageBookshelfPresenter_Factory(membersInjector, bookApiProvider);
  }
}

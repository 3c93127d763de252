/*
 * Supplies UserSignPresnter objects: each get() call builds a new instance from the BookApi
 * returned by bookApiProvider, runs member injection on it and returns it, while create is a
 * static shortcut to the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignPresnter_Factory implements Factory<UserSignPresnter> {
  private final MembersInjector<UserSignPresnter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public UserSignPresnter_Factory(
      MembersInjector<UserSignPresnter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // With assertions disabled these checks are skipped, so a null provider would surface only
    // later, when get() calls it.
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UserSignPresnter get() {
    UserSignPresnter presnter = new UserSignPresnter(bookApiProvider.get());
    membersInjector.injectMembers(presnter);
    return presnter;
  }

  public static Factory<UserSignPresnter> create(
      MembersInjector<UserSignPresnter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new UserSignPresnter_Factory(membersInjector, bookApiProvider);
  }
}

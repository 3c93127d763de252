/*
 * Builds UserRegistPresenter instances for injection: get() constructs a new presenter with the
 * BookApi supplied by bookApiProvider, then has the members injector complete it before returning;
 * create offers a static way to make the factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegistPresenter_Factory implements Factory<UserRegistPresenter> {
  private final MembersInjector<UserRegistPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public UserRegistPresenter_Factory(
      MembersInjector<UserRegistPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UserRegistPresenter get() {
    // Because the provider is queried on every call, each presenter gets whatever BookApi the
    // provider hands out at that moment.
    UserRegistPresenter presenter = new UserRegistPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserRegistPresenter> create(
      MembersInjector<UserRegistPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new UserRegistPresenter_Factory(membersInjector, bookApiProvider);
  }
}

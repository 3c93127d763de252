/*
 * Creates UserSignModulePresenter instances as a Dagger Factory. get() calls the constructor with
 * a BookApi taken from the provider on each call, then applies the members injector. Any field
 * injection therefore happens after construction. The asserts on both dependencies run only when
 * Java assertions are enabled.
 */
package com.ixneren.reader.ui.fragment.module.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignModulePresenter_Factory implements Factory<UserSignModulePresenter> {
  private final MembersInjector<UserSignModulePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public UserSignModulePresenter_Factory(
      MembersInjector<UserSignModulePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UserSignModulePresenter get() {
    UserSignModulePresenter presenter = new UserSignModulePresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that just wraps the two dependencies in a new factory.
   */
  public static Factory<UserSignModulePresenter> create(
      MembersInjector<UserSignModulePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new UserSignModulePresenter_Factory(membersInjector, bookApiProvider);
  }
}

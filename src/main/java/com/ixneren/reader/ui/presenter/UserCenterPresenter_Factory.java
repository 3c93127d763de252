/*
 * Produces a new UserCenterPresenter per get() call: the BookApi from bookApiProvider is passed to
 * the constructor, and the resulting object then goes through the members injector before being
 * returned. The static create method simply calls the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final MembersInjector<UserCenterPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public UserCenterPresenter_Factory(
      MembersInjector<UserCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UserCenterPresenter get() {
    UserCenterPresenter presenter = new UserCenterPresenter(bookApiProvider.get());
    // Member injection must follow construction, since the injector works on an existing instance
    // rather than building one.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserCenterPresenter> create(
      MembersInjector<UserCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new UserCenterPresenter_Factory(membersInjector, bookApiProvider);
  }
}

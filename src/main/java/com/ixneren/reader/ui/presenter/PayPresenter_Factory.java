/*
 * Builds PayPresenter objects for Dagger. get() pulls a BookApi from the provider, constructs the
 * presenter with it, then runs the members injector, returning a new instance on every call.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled; otherwise a
    // null is stored and fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter presenter = new PayPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new PayPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies SignDetailNewUserPresnter instances to Dagger. get() constructs a presenter with the
 * BookApi from bookApiProvider and then applies membersInjector, so each call returns a distinct,
 * injected object.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignDetailNewUserPresnter_Factory implements Factory<SignDetailNewUserPresnter> {
  private final MembersInjector<SignDetailNewUserPresnter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SignDetailNewUserPresnter_Factory(
      MembersInjector<SignDetailNewUserPresnter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts reject null only when JVM assertions are enabled; otherwise the null is stored
    // and fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SignDetailNewUserPresnter get() {
    // The BookApi comes from the provider on every call, so each presenter gets whatever instance
    // that provider returns at that time.
    SignDetailNewUserPresnter presnter = new SignDetailNewUserPresnter(bookApiProvider.get());
    membersInjector.injectMembers(presnter);
    return presnter;
  }

  public static Factory<SignDetailNewUserPresnter> create(
      MembersInjector<SignDetailNewUserPresnter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SignDetailNewUserPresnter_Factory(membersInjector, bookApiProvider);
  }
}

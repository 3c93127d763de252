/*
 * Produces HornStep1Presenter instances. get() builds one with a BookApi drawn from the provider,
 * then runs the members injector on it. The constructor dependency is therefore set before any
 * injected fields, and each call returns a new object.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HornStep1Presenter_Factory implements Factory<HornStep1Presenter> {
  private final MembersInjector<HornStep1Presenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public HornStep1Presenter_Factory(
      MembersInjector<HornStep1Presenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts fire only when JVM assertions are enabled; otherwise a null is kept silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public HornStep1Presenter get() {
    HornStep1Presenter instance = new HornStep1Presenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HornStep1Presenter> create(
      MembersInjector<HornStep1Presenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new HornStep1Presenter_Factory(membersInjector, bookApiProvider);
  }
}

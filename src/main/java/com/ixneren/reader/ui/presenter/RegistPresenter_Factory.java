/*
 * Supplies RegistPresenter instances to Dagger. Each get() call constructs a presenter with a
 * BookApi from the provider, applies member injection to it and returns it. The static create
 * method only wraps the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
  private final MembersInjector<RegistPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RegistPresenter_Factory(
      MembersInjector<RegistPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks run only when the JVM has assertions enabled, so they are no guarantee at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RegistPresenter get() {
    // Member injection has to follow construction because it works on the instance just built. No
    // instance is reused between calls.
    RegistPresenter instance = new RegistPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegistPresenter> create(
      MembersInjector<RegistPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new RegistPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies ReaderPagePresenter instances to Dagger. Each get() call takes a BookApi from the
 * provider, passes it to the constructor, runs the members injector on the new object and then
 * returns it. create is a static shorthand for the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderPagePresenter_Factory implements Factory<ReaderPagePresenter> {
  private final MembersInjector<ReaderPagePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ReaderPagePresenter_Factory(
      MembersInjector<ReaderPagePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ReaderPagePresenter get() {
    // Constructor injection happens before member injection, so the injector always works on a
    // fully built object. Every call creates a new presenter, because nothing is cached here.
    ReaderPagePresenter instance = new ReaderPagePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReaderPagePresenter> create(
      MembersInjector<ReaderPagePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ReaderPagePresenter_Factory(membersInjector, bookApiProvider);
  }
}

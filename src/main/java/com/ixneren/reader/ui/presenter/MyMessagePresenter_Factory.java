/*
 * Builds MyMessagePresenter instances for injection. get() constructs the presenter around a
 * provided BookApi and then applies membersInjector to it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  private final MembersInjector<MyMessagePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyMessagePresenter_Factory(
      MembersInjector<MyMessagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts only run when assertions are enabled, so they offer no null check otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyMessagePresenter get() {
    // Every call creates a new presenter; none is cached.
    MyMessagePresenter presenter = new MyMessagePresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyMessagePresenter> create(
      MembersInjector<MyMessagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyMessagePresenter_Factory(membersInjector, bookApiProvider);
  }
}

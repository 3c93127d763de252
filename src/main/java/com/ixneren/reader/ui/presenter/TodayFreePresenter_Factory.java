/*
 * Constructs a fresh TodayFreePresenter on every get() call, passing the BookApi from its provider
 * to the constructor and then letting the members injector fill any remaining injected members;
 * create wraps the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayFreePresenter_Factory implements Factory<TodayFreePresenter> {
  private final MembersInjector<TodayFreePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TodayFreePresenter_Factory(
      MembersInjector<TodayFreePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TodayFreePresenter get() {
    TodayFreePresenter presenter = new TodayFreePresenter(bookApiProvider.get());
    // Member injection runs after construction because it needs an existing instance; skipping it
    // would leave any members marked for injection, in the presenter or its superclass, unset.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TodayFreePresenter> create(
      MembersInjector<TodayFreePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TodayFreePresenter_Factory(membersInjector, bookApiProvider);
  }
}

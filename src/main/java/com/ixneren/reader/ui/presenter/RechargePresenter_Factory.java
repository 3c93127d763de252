/*
 * Supplies RechargePresenter instances to Dagger. Each get() call builds a presenter with a
 * BookApi taken from the provider, then lets the members injector fill in field dependencies
 * before returning it. create is a static shorthand for the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RechargePresenter get() {
    // Every call builds a new presenter, and the provider is consulted anew each time.
    RechargePresenter instance = new RechargePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new RechargePresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Builds PurchasedBookPresenter objects for Dagger. Each get() takes a BookApi from apiProvider,
 * constructs a new presenter with it, and then lets the members injector fill in anything injected
 * by field or method.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedBookPresenter_Factory implements Factory<PurchasedBookPresenter> {
  private final MembersInjector<PurchasedBookPresenter> membersInjector;

  private final Provider<BookApi> apiProvider;

  public PurchasedBookPresenter_Factory(
      MembersInjector<PurchasedBookPresenter> membersInjector, Provider<BookApi> apiProvider) {
    // The asserts guard against null arguments only when assertions are enabled; create() simply
    // forwards to this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PurchasedBookPresenter get() {
    PurchasedBookPresenter presenter = new PurchasedBookPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PurchasedBookPresenter> create(
      MembersInjector<PurchasedBookPresenter> membersInjector, Provider<BookApi> apiProvider) {
    return new PurchasedBookPresenter_Factory(membersInjector, apiProvider);
  }
}

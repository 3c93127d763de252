/*
 * Dagger factory for MonthPaymentPresenter. get() constructs the presenter with a BookApi taken
 * from the provider, then runs membersInjector on it. The static create method wraps both
 * dependencies into a new factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthPaymentPresenter_Factory implements Factory<MonthPaymentPresenter> {
  private final MembersInjector<MonthPaymentPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MonthPaymentPresenter_Factory(
      MembersInjector<MonthPaymentPresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {
    // These asserts only fire when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MonthPaymentPresenter get() {
    // The provider is queried on every call, and a new presenter is built each time.
    MonthPaymentPresenter instance = new MonthPaymentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MonthPaymentPresenter> create(
      MembersInjector<MonthPaymentPresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {    
    return new MonthPaymentPresenter_Factory(membersInjector, bookApiProvider);
  }
}

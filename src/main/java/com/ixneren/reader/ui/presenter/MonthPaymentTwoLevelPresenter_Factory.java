/*
 * Dagger factory for MonthPaymentTwoLevelPresenter. get() passes a BookApi from bookApiProvider to
 * the constructor, and membersInjector then completes the injection before the instance is
 * returned.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthPaymentTwoLevelPresenter_Factory implements Factory<MonthPaymentTwoLevelPresenter> {
  private final MembersInjector<MonthPaymentTwoLevelPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MonthPaymentTwoLevelPresenter_Factory(
      MembersInjector<MonthPaymentTwoLevelPresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {
    // These checks are assertions, so with assertions disabled a null dependency is only noticed
    // when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MonthPaymentTwoLevelPresenter get() {
    // Constructor injection has to happen before injectMembers, because the object must exist
    // first. Every call yields a new instance.
    MonthPaymentTwoLevelPresenter instance = new MonthPaymentTwoLevelPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MonthPaymentTwoLevelPresenter> create(
      MembersInjector<MonthPaymentTwoLevelPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new MonthPaymentTwoLevelPresenter_Factory(membersInjector, bookApiProvider);
  }
}

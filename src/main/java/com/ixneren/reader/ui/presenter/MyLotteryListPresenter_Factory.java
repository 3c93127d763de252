/*
 * Builds MyLotteryListPresenter instances. get() constructs one from the provided BookApi and then
 * runs member injection on it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLotteryListPresenter_Factory implements Factory<MyLotteryListPresenter> {
  private final MembersInjector<MyLotteryListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyLotteryListPresenter_Factory(
      MembersInjector<MyLotteryListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks are Java asserts, so they only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyLotteryListPresenter get() {
    // Each get() returns a new presenter and keeps no reference to it.
    MyLotteryListPresenter presenter = new MyLotteryListPresenter(bookApiProvider.get());
    // Injection runs after the constructor, so members are filled in last.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyLotteryListPresenter> create(
      MembersInjector<MyLotteryListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyLotteryListPresenter_Factory(membersInjector, bookApiProvider);
  }
}

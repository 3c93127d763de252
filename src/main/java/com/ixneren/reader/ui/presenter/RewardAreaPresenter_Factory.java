/*
 * Supplies RewardAreaPresenter instances to Dagger. Each get() call asks the provider for a
 * BookApi, constructs the presenter with it, then runs the members injector on it. create is a
 * static shorthand for the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardAreaPresenter_Factory implements Factory<RewardAreaPresenter> {
  private final MembersInjector<RewardAreaPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RewardAreaPresenter_Factory(
      MembersInjector<RewardAreaPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These assertions only take effect with assertions enabled. Otherwise a null argument is
    // stored and surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RewardAreaPresenter get() {
    // Construction comes before member injection, and each call yields a new presenter.
    RewardAreaPresenter instance = new RewardAreaPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardAreaPresenter> create(
      MembersInjector<RewardAreaPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new RewardAreaPresenter_Factory(membersInjector, bookApiProvider);
  }
}

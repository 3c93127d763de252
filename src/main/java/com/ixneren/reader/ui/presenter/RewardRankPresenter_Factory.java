/*
 * Supplies RewardRankPresenter instances to Dagger. Each get() call takes a BookApi from the
 * provider, builds the presenter with it and runs the members injector on it before returning it.
 * create is a static shorthand for the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardRankPresenter_Factory implements Factory<RewardRankPresenter> {
  private final MembersInjector<RewardRankPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RewardRankPresenter_Factory(
      MembersInjector<RewardRankPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These assertions are active only when the JVM enables assertions. Otherwise a null argument
    // is stored and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RewardRankPresenter get() {
    // Constructor injection happens first and member injection second. Each call produces a new
    // presenter.
    RewardRankPresenter instance = new RewardRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardRankPresenter> create(
      MembersInjector<RewardRankPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new RewardRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies RewardPresenter instances to Dagger. Each get() call constructs a presenter with a
 * BookApi from the provider, applies member injection and returns it. The static create method
 * only wraps the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  private final MembersInjector<RewardPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RewardPresenter_Factory(
      MembersInjector<RewardPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks only run with JVM assertions enabled. Without them, a null argument passes here
    // and fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RewardPresenter get() {
    // Member injection runs after the constructor, and no presenter is shared between calls.
    RewardPresenter instance = new RewardPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardPresenter> create(
      MembersInjector<RewardPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new RewardPresenter_Factory(membersInjector, bookApiProvider);
  }
}

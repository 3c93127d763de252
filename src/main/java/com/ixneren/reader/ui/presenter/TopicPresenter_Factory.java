/*
 * Provides TopicPresenter instances: get() creates a new presenter per call with a BookApi taken
 * from the provider, then applies member injection before returning it; create is a static wrapper
 * around the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final MembersInjector<TopicPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopicPresenter_Factory(
      MembersInjector<TopicPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopicPresenter get() {
    // Calling bookApiProvider.get() on each request lets the provider's own scope decide whether
    // presenters share one BookApi.
    TopicPresenter presenter = new TopicPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TopicPresenter> create(
      MembersInjector<TopicPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopicPresenter_Factory(membersInjector, bookApiProvider);
  }
}

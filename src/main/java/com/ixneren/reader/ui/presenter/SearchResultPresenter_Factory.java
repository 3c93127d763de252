/*
 * Supplies SearchResultPresenter instances to Dagger. get() builds a new presenter from the
 * BookApi that bookApiProvider returns, then applies membersInjector to it, so every call yields a
 * separate, fully injected instance.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchResultPresenter_Factory(
      MembersInjector<SearchResultPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Null checks here take effect only with JVM assertions enabled; without them a null provider
    // is kept and fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Constructor injection comes first, so members are injected into an object whose bookApi is
    // already set.
    SearchResultPresenter presenter = new SearchResultPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchResultPresenter> create(
      MembersInjector<SearchResultPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchResultPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies SearchPresenter instances to Dagger. get() asks bookApiProvider for a BookApi, passes
 * it to the constructor, then runs membersInjector on the new object, so each call returns a fresh
 * presenter with both constructor and member injection done.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter presenter = new SearchPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies SimilarBookPresenter instances to Dagger. get() passes the provider's BookApi to the
 * constructor and then runs membersInjector, so each call produces a new, fully injected
 * presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarBookPresenter_Factory implements Factory<SimilarBookPresenter> {
  private final MembersInjector<SimilarBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SimilarBookPresenter_Factory(
      MembersInjector<SimilarBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Effective only when the JVM runs with assertions enabled; otherwise a null is accepted here
    // and fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SimilarBookPresenter get() {
    SimilarBookPresenter presenter = new SimilarBookPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<SimilarBookPresenter> create(
      MembersInjector<SimilarBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SimilarBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}

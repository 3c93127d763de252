/*
 * Gives dependency injection a way to obtain ReaderBookshelfPresenter. Each get() constructs a
 * fresh presenter with the BookApi from bookApiProvider, then hands it to membersInjector before
 * returning it; create is a static shortcut to the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderBookshelfPresenter_Factory implements Factory<ReaderBookshelfPresenter> {
  private final MembersInjector<ReaderBookshelfPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public ReaderBookshelfPresenter_Factory(MembersInjector<ReaderBookshelfPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // These asserts reject null dependencies only if assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public ReaderBookshelfPresenter get() {
    // The constructor receives the API, so it is set before member injection runs.
    ReaderBookshelfPresenter instance = new ReaderBookshelfPresenter((BookApi)this.bookApiProvider.get());
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<ReaderBookshelfPresenter> create(MembersInjector<ReaderBookshelfPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new ReaderBookshelfPresenter_Factory(membersInjector, bookApiProvider);
  }
}

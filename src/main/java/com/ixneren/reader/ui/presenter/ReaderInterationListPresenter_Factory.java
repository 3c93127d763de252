/*
 * Supplies ReaderInterationListPresenter to dependency injection. get() takes a BookApi from
 * bookApiProvider, passes it to the constructor, runs membersInjector on the new presenter and
 * returns it, so every call yields a distinct object; create is the static entry point.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderInterationListPresenter_Factory implements Factory<ReaderInterationListPresenter> {
  private final MembersInjector<ReaderInterationListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public ReaderInterationListPresenter_Factory(MembersInjector<ReaderInterationListPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // The asserts state that neither dependency may be null, and they run only with assertions
    // enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public ReaderInterationListPresenter get() {
    ReaderInterationListPresenter instance = new ReaderInterationListPresenter((BookApi)this.bookApiProvider.get());
    // Members are injected after construction, once the API reference is set.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<ReaderInterationListPresenter> create(MembersInjector<ReaderInterationListPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new ReaderInterationListPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Creates RankListTop3Presenter instances for dependency injection. Every get() calls the
 * constructor with a BookApi taken from the provider, runs the members injector on the result and
 * returns it; create wraps both dependencies in a new factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListTop3Presenter_Factory implements Factory<RankListTop3Presenter> {
  private final MembersInjector<RankListTop3Presenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public RankListTop3Presenter_Factory(MembersInjector<RankListTop3Presenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // These assertions guard against null dependencies only when they are enabled at runtime.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public RankListTop3Presenter get() {
    RankListTop3Presenter instance = new RankListTop3Presenter((BookApi)this.bookApiProvider.get());
    // Injection of members waits until the constructor has finished.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<RankListTop3Presenter> create(MembersInjector<RankListTop3Presenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new RankListTop3Presenter_Factory(membersInjector, bookApiProvider);
  }
}

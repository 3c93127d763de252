/*
 * Supplies RankListPresenter for injection. get() constructs a new presenter with the provided
 * BookApi and then applies member injection; create is the static way to build this factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListPresenter_Factory implements Factory<RankListPresenter> {
  private final MembersInjector<RankListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public RankListPresenter_Factory(MembersInjector<RankListPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // Non-null dependencies are required, and the asserts enforce this only when assertions are
    // enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public RankListPresenter get() {
    // The provider is asked on each get(), so each presenter gets whatever BookApi it returns at
    // that moment.
    RankListPresenter instance = new RankListPresenter((BookApi)this.bookApiProvider.get());
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<RankListPresenter> create(MembersInjector<RankListPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new RankListPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Builds a new QuicklyRegistPresenter on every get(). The BookApi comes from its provider through
 * the constructor, and then the members injector runs on the finished instance; create pairs the
 * two dependencies into a factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuicklyRegistPresenter_Factory implements Factory<QuicklyRegistPresenter> {
  private final MembersInjector<QuicklyRegistPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public QuicklyRegistPresenter_Factory(MembersInjector<QuicklyRegistPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // Both dependencies must be non-null, and these asserts check that only when assertions are
    // enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public QuicklyRegistPresenter get() {
    QuicklyRegistPresenter instance = new QuicklyRegistPresenter((BookApi)this.bookApiProvider.get());
    // Member injection runs after construction, so injected members see a fully built presenter.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<QuicklyRegistPresenter> create(MembersInjector<QuicklyRegistPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new QuicklyRegistPresenter_Factory(membersInjector, bookApiProvider);
  }
}

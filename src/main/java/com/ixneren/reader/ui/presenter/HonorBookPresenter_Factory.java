/*
 * Supplies HonorBookPresenter instances. get() first builds the presenter with a BookApi taken
 * from the provider, then applies the members injector. The constructor argument is therefore in
 * place before any field injection runs, and each call yields a separate presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HonorBookPresenter_Factory implements Factory<HonorBookPresenter> {
  private final MembersInjector<HonorBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public HonorBookPresenter_Factory(
      MembersInjector<HonorBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null is simply
    // stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public HonorBookPresenter get() {
    HonorBookPresenter instance = new HonorBookPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HonorBookPresenter> create(
      MembersInjector<HonorBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new HonorBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}

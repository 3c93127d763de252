/*
 * Creates HonorFansPresenter objects. Each get() takes a BookApi from the provider for the
 * constructor, then hands the new instance to the members injector before returning it. Nothing is
 * cached, so every call gives a fresh presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HonorFansPresenter_Factory implements Factory<HonorFansPresenter> {
  private final MembersInjector<HonorFansPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public HonorFansPresenter_Factory(
      MembersInjector<HonorFansPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks run only with JVM assertions on; otherwise a null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public HonorFansPresenter get() {
    HonorFansPresenter instance = new HonorFansPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HonorFansPresenter> create(
      MembersInjector<HonorFansPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new HonorFansPresenter_Factory(membersInjector, bookApiProvider);
  }
}

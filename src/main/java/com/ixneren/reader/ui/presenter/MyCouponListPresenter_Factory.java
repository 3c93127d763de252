/*
 * Builds MyCouponListPresenter instances for injection. get() takes a BookApi from its provider
 * and constructs the presenter with it. It then runs member injection on the new object before
 * returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponListPresenter_Factory implements Factory<MyCouponListPresenter> {
  private final MembersInjector<MyCouponListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyCouponListPresenter_Factory(
      MembersInjector<MyCouponListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyCouponListPresenter get() {
    // Each call builds a new presenter and nothing is cached here, so two get() calls give two
    // separate instances.
    MyCouponListPresenter presenter = new MyCouponListPresenter(bookApiProvider.get());
    // Member injection runs only after the constructor has finished, so injected fields are set
    // last.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyCouponListPresenter> create(
      MembersInjector<MyCouponListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyCouponListPresenter_Factory(membersInjector, bookApiProvider);
  }
}

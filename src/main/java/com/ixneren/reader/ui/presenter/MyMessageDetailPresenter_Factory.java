/*
 * Provides MyMessageDetailPresenter objects to the injection graph. It pairs constructor injection
 * of BookApi with member injection applied to the freshly built presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessageDetailPresenter_Factory implements Factory<MyMessageDetailPresenter> {
  private final MembersInjector<MyMessageDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyMessageDetailPresenter_Factory(
      MembersInjector<MyMessageDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These are assert statements, so the null checks only take effect when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyMessageDetailPresenter get() {
    // A new presenter is created on every call, each with the BookApi the provider returns at that
    // moment.
    MyMessageDetailPresenter presenter = new MyMessageDetailPresenter(bookApiProvider.get());
    // Members are injected only after construction completes, on the instance about to be
    // returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyMessageDetailPresenter> create(
      MembersInjector<MyMessageDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new MyMessageDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}

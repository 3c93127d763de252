/*
 * Creates OrderRecordPresenter objects for Dagger by taking a BookApi from its provider, calling
 * the constructor, and then running the members injector on the result. Each get() returns a new
 * presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRecordPresenter_Factory implements Factory<OrderRecordPresenter> {
  private final MembersInjector<OrderRecordPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public OrderRecordPresenter_Factory(
      MembersInjector<OrderRecordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts are skipped unless assertions are enabled; create() is just a static way to call
    // this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public OrderRecordPresenter get() {
    OrderRecordPresenter presenter = new OrderRecordPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OrderRecordPresenter> create(
      MembersInjector<OrderRecordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new OrderRecordPresenter_Factory(membersInjector, bookApiProvider);
  }
}

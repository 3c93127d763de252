/*
 * Supplies MyKitsHistoryPresenter objects to the injection graph. get() constructs one around a
 * BookApi from bookApiProvider and then applies membersInjector to it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyKitsHistoryPresenter_Factory implements Factory<MyKitsHistoryPresenter> {
  private final MembersInjector<MyKitsHistoryPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyKitsHistoryPresenter_Factory(
      MembersInjector<MyKitsHistoryPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These are Java assert statements, so the null checks only run when assertions are enabled.
    // Otherwise a null provider is stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyKitsHistoryPresenter get() {
    // A fresh presenter is built on every call; this factory holds no instance between calls.
    MyKitsHistoryPresenter presenter = new MyKitsHistoryPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyKitsHistoryPresenter> create(
      MembersInjector<MyKitsHistoryPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyKitsHistoryPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Creates MyKitsListPresenter objects for injection. get() fetches a BookApi, calls the
 * package-private constructor, and then lets membersInjector fill in any injected members.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyKitsListPresenter_Factory implements Factory<MyKitsListPresenter> {
  private final MembersInjector<MyKitsListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyKitsListPresenter_Factory(
      MembersInjector<MyKitsListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These assert statements only fire with assertions enabled. A null argument otherwise passes
    // through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyKitsListPresenter get() {
    MyKitsListPresenter presenter = new MyKitsListPresenter(bookApiProvider.get());
    // Member injection happens after construction, on the same object that is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyKitsListPresenter> create(
      MembersInjector<MyKitsListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyKitsListPresenter_Factory(membersInjector, bookApiProvider);
  }
}

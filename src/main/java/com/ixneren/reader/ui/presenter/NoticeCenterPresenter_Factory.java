/*
 * Builds NoticeCenterPresenter instances for Dagger. Each get() call takes a BookApi from the
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeCenterPresenter_Factory implements Factory<NoticeCenterPresenter> {
  private final MembersInjector<NoticeCenterPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public NoticeCenterPresenter_Factory(
      MembersInjector<NoticeCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when assertions are enabled, so a null argument otherwise passes
    // through and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public NoticeCenterPresenter get() {
    NoticeCenterPresenter presenter = new NoticeCenterPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NoticeCenterPresenter> create(
      MembersInjector<NoticeCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new NoticeCenterPresenter_Factory(membersInjector, bookApiProvider);
  }
}

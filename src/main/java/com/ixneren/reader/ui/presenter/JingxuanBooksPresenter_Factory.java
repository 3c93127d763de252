/*
 * Makes JingxuanBooksPresenter objects. get() builds each one with a BookApi taken from the
 * provider, then passes it to the members injector before returning it. Construction always comes
 * before field injection, and no instance is reused between calls.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JingxuanBooksPresenter_Factory implements Factory<JingxuanBooksPresenter> {
  private final MembersInjector<JingxuanBooksPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public JingxuanBooksPresenter_Factory(
      MembersInjector<JingxuanBooksPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts are checked only with JVM assertions enabled; otherwise a null argument is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public JingxuanBooksPresenter get() {
    JingxuanBooksPresenter instance = new JingxuanBooksPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<JingxuanBooksPresenter> create(
      MembersInjector<JingxuanBooksPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new JingxuanBooksPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Creates BookshelfListModulePresenter instances as a Dagger Factory. get() builds the presenter
 * with a BookApi taken from the provider on each call, then runs the members injector on it. Any
 * injected fields are therefore set only after the constructor returns. The constructor asserts
 * both dependencies are non-null, which is checked only when Java assertions are enabled.
 */
package com.ixneren.reader.ui.fragment.module.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookshelfListModulePresenter_Factory implements Factory<BookshelfListModulePresenter> {
  private final MembersInjector<BookshelfListModulePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookshelfListModulePresenter_Factory(
      MembersInjector<BookshelfListModulePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookshelfListModulePresenter get() {
    BookshelfListModulePresenter presenter = new BookshelfListModulePresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that simply wraps the two dependencies in a new factory.
   */
  public static Factory<BookshelfListModulePresenter> create(
      MembersInjector<BookshelfListModulePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookshelfListModulePresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Builds a new BookStoreMonthPaymentPresenter on each get(): it takes a BookApi from the provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it. The factory keeps only these two collaborators and no other state.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookStoreMonthPaymentPresenter_Factory
    implements Factory<BookStoreMonthPaymentPresenter> {
  private final MembersInjector<BookStoreMonthPaymentPresenter>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookStoreMonthPaymentPresenter_Factory(
      MembersInjector<BookStoreMonthPaymentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // the failure shows up on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookStoreMonthPaymentPresenter get() {
    BookStoreMonthPaymentPresenter instance =
        new BookStoreMonthPaymentPresenter(bookApiProvider.get());
    // Members are injected after construction, so fields the injector fills are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookStoreMonthPaymentPresenter> create(
      MembersInjector<BookStoreMonthPaymentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookStoreMonthPaymentPresenter_Factory(membersInjector, bookApiProvider);
  }
}

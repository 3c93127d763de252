/*
 * Fills a book room fragment's dependencies. injectMembers first runs the base fragment injector
 * on the same instance and then sets the presenter field from its provider. Each injection asks
 * the provider again. create is a static factory that calls the constructor.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.ui.presenter.BookRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRoomFragment_MembersInjector implements MembersInjector<BookRoomFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BookRoomPresenter> bookRoomPresenterProvider;

  public BookRoomFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BookRoomPresenter> bookRoomPresenterProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookRoomPresenterProvider != null;
    this.bookRoomPresenterProvider = bookRoomPresenterProvider;
  }

  @Override
  public void injectMembers(BookRoomFragment instance) {
    // A null fragment is rejected before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bookRoomPresenter = bookRoomPresenterProvider.get();
  }

  public static MembersInjector<BookRoomFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BookRoomPresenter> bookRoomPresenterProvider) {
    return new BookRoomFragment_MembersInjector(supertypeInjector, bookRoomPresenterProvider);
  }
}

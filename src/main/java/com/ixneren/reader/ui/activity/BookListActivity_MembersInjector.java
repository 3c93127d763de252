/*
 * Injects BookListActivity for Dagger: first the BaseRVActivity fields through the parent
 * injector, then mPresenter from the BookListPresenter provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.ui.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListActivity_MembersInjector implements MembersInjector<BookListActivity> {
  private final MembersInjector<BaseRVActivity<BookListResult.BookListData>> supertypeInjector;
  private final Provider<BookListPresenter> mPresenterProvider;

  public BookListActivity_MembersInjector(
      MembersInjector<BaseRVActivity<BookListResult.BookListData>> supertypeInjector,
      Provider<BookListPresenter> mPresenterProvider) {
    // Null arguments are caught only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    // Stops at once on a null activity, with the message below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the parent are filled before the presenter.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injected activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory; it does the same as the constructor.
   */
  public static MembersInjector<BookListActivity> create(
      MembersInjector<BaseRVActivity<BookListResult.BookListData>> supertypeInjector,
      Provider<BookListPresenter> mPresenterProvider) {
    return new BookListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

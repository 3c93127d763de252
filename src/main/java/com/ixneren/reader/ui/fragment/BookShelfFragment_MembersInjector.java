/*
 * Fills a BookShelfFragment's injected fields: injectMembers first runs the BaseFragment injector,
 * then stores a presenter taken from the provider, calling get() on every injection.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.ui.presenter.BookshelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  
  private final Provider<BookshelfPresenter> mPresenterProvider;
  
  public BookShelfFragment_MembersInjector(MembersInjector<BaseFragment> paramMembersInjector, Provider<BookshelfPresenter> paramProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, at injection.
    assert paramMembersInjector != null;
    this.supertypeInjector = paramMembersInjector;
    assert paramProvider != null;
    this.mPresenterProvider = paramProvider;
  }
  
  public void injectMembers(BookShelfFragment paramBookShelfFragment) {
    // A null target fails before any member is touched.
    if (paramBookShelfFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    this.supertypeInjector.injectMembers(paramBookShelfFragment);
    paramBookShelfFragment.mPresenter = this.mPresenterProvider.get();
  }
  
  public static MembersInjector<BookShelfFragment> create(MembersInjector<BaseFragment> paramMembersInjector, Provider<BookshelfPresenter> paramProvider) {
    return new BookShelfFragment_MembersInjector(paramMembersInjector, paramProvider);
  }
}

package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.ui.presenter.BookDirectoryPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of BookDirectoryActivity: first those declared in its BaseRVActivity
 * superclass, then mPresenter.
 */
public final class BookDirectoryActivity_MembersInjector
    implements MembersInjector<BookDirectoryActivity> {
  private final MembersInjector<BaseRVActivity<BookDirectoryList.Chatper>> supertypeInjector;
  private final Provider<BookDirectoryPresenter1> mPresenterProvider;

  public BookDirectoryActivity_MembersInjector(
      MembersInjector<BaseRVActivity<BookDirectoryList.Chatper>> supertypeInjector,
      Provider<BookDirectoryPresenter1> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookDirectoryActivity instance) {
    // A null activity throws here instead of failing inside a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes a new get() from the provider. Whether that returns a shared instance
    // depends on its scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookDirectoryActivity> create(
      MembersInjector<BaseRVActivity<BookDirectoryList.Chatper>> supertypeInjector,
      Provider<BookDirectoryPresenter1> mPresenterProvider) {
    return new BookDirectoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

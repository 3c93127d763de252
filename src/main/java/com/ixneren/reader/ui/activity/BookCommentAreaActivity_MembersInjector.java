/*
 * Fills a BookCommentAreaActivity's injected fields for Dagger: first the BaseRVActivity part
 * through the parent type's injector, then mPresenter from its provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.ui.presenter.BookCommentAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCommentAreaActivity_MembersInjector
    implements MembersInjector<BookCommentAreaActivity> {
  private final MembersInjector<BaseRVActivity<CommentAreaData.Comment>> supertypeInjector;
  private final Provider<BookCommentAreaPresenter> mPresenterProvider;

  public BookCommentAreaActivity_MembersInjector(
      MembersInjector<BaseRVActivity<CommentAreaData.Comment>> supertypeInjector,
      Provider<BookCommentAreaPresenter> mPresenterProvider) {
    // These are checked only by assert, so when assertions are off a null is stored and fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCommentAreaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields come first, so mPresenter is the last field set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory for the component; it does the same as calling the constructor.
   */
  public static MembersInjector<BookCommentAreaActivity> create(
      MembersInjector<BaseRVActivity<CommentAreaData.Comment>> supertypeInjector,
      Provider<BookCommentAreaPresenter> mPresenterProvider) {
    return new BookCommentAreaActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

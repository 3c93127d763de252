/*
 * Fills ReaderBookShelfActivity's injected fields. injectMembers first runs the injector for
 * BaseRVActivity<ReaderPageData.Shelf> on the inherited fields, then sets mPresenter from its
 * provider, calling get() once per injection. A null activity raises NullPointerException. The
 * constructor's null checks are Java asserts, so they run only when assertions are enabled. create
 * is a static factory for the same constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.ui.presenter.ReaderBookshelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderBookShelfActivity_MembersInjector implements MembersInjector<ReaderBookShelfActivity> {
  private final MembersInjector<BaseRVActivity<ReaderPageData.Shelf>> supertypeInjector;
  private final Provider<ReaderBookshelfPresenter> mPresenterProvider;

  public ReaderBookShelfActivity_MembersInjector(
      MembersInjector<BaseRVActivity<ReaderPageData.Shelf>> supertypeInjector,
      Provider<ReaderBookshelfPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReaderBookShelfActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReaderBookShelfActivity> create(
      MembersInjector<BaseRVActivity<ReaderPageData.Shelf>> supertypeInjector,
      Provider<ReaderBookshelfPresenter> mPresenterProvider) {
    return new ReaderBookShelfActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

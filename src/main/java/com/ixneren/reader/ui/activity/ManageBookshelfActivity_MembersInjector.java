/*
 * Dagger's injector for ManageBookshelfActivity: injectMembers runs the BaseRVActivity injector
 * first and then sets mPresenter from its provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.ui.presenter.ManageBookshelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import test.greenDAO.bean.BookShelf;

public final class ManageBookshelfActivity_MembersInjector
    implements MembersInjector<ManageBookshelfActivity> {
  private final MembersInjector<BaseRVActivity<BookShelf>> supertypeInjector;
  private final Provider<ManageBookshelfPresenter> mPresenterProvider;

  public ManageBookshelfActivity_MembersInjector(
      MembersInjector<BaseRVActivity<BookShelf>> supertypeInjector,
      Provider<ManageBookshelfPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ManageBookshelfActivity instance) {
    // A null activity is refused with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this presenter is new or shared depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ManageBookshelfActivity> create(
      MembersInjector<BaseRVActivity<BookShelf>> supertypeInjector,
      Provider<ManageBookshelfPresenter> mPresenterProvider) {
    // Factory taking the same two arguments as the constructor.
    return new ManageBookshelfActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

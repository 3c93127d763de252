/*
 * Fills an ImportLocalBook's injected fields: the BaseActivity members first through the supertype
 * injector, then mPresenter from its provider. The asserts only run when assertions are enabled,
 * and a null instance throws a NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.ImportLocalBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportLocalBook_MembersInjector implements MembersInjector<ImportLocalBook> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ImportLocalBookPresenter> mPresenterProvider;

  public ImportLocalBook_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImportLocalBookPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ImportLocalBook instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether instances are shared depends on
    // its scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ImportLocalBook> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImportLocalBookPresenter> mPresenterProvider) {
    return new ImportLocalBook_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills the injectable fields of a BookshelfListModule: first those of BaseModule through the
 * supertype injector, then mPresenter from its provider. create builds the injector from both
 * collaborators.
 */
package com.ixneren.reader.ui.fragment.module;

import com.ixneren.reader.ui.fragment.module.presenter.BookshelfListModulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfListModule_MembersInjector implements MembersInjector<BookshelfListModule> {
  private final MembersInjector<BaseModule> supertypeInjector;
  private final Provider<BookshelfListModulePresenter> mPresenterProvider;

  public BookshelfListModule_MembersInjector(
      MembersInjector<BaseModule> supertypeInjector,
      Provider<BookshelfListModulePresenter> mPresenterProvider) {
    // These checks run only with assertions enabled; otherwise a null collaborator is stored and
    // fails at its first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookshelfListModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before the subclass's own; get is called once per injection, and
    // whether that yields a new presenter depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookshelfListModule> create(
      MembersInjector<BaseModule> supertypeInjector,
      Provider<BookshelfListModulePresenter> mPresenterProvider) {
    return new BookshelfListModule_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

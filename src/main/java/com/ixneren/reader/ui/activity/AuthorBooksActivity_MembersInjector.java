/*
 * Fills the author books screen's injected fields: first those handled by the BaseRVActivity
 * injector, then mPresenter from its provider. The injector keeps both dependencies from
 * construction and applies them in that order on every call.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.AuthorBooksData;
import com.ixneren.reader.ui.presenter.AuthorBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorBooksActivity_MembersInjector
    implements MembersInjector<AuthorBooksActivity> {
  private final MembersInjector<BaseRVActivity<AuthorBooksData.Book>> supertypeInjector;
  private final Provider<AuthorBooksPresenter> mPresenterProvider;

  public AuthorBooksActivity_MembersInjector(
      MembersInjector<BaseRVActivity<AuthorBooksData.Book>> supertypeInjector,
      Provider<AuthorBooksPresenter> mPresenterProvider) {
    // Active only with assertions enabled; otherwise a null dependency fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AuthorBooksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go first, so the subclass field is set after the superclass injection has
    // finished.
    supertypeInjector.injectMembers(instance);
    // get runs per injection, and the provider's scope decides whether the presenter is shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AuthorBooksActivity> create(
      MembersInjector<BaseRVActivity<AuthorBooksData.Book>> supertypeInjector,
      Provider<AuthorBooksPresenter> mPresenterProvider) {
    return new AuthorBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

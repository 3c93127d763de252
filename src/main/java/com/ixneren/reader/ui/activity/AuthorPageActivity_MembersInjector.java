/*
 * Fills the author page's injected fields: first those handled by the BaseFullScreenActivity
 * injector, then authorPagePresenter from its provider. The same two dependencies, kept from
 * construction, are used on every call in that order.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.ui.presenter.AuthorPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorPageActivity_MembersInjector
    implements MembersInjector<AuthorPageActivity> {
  private final MembersInjector<BaseFullScreenActivity> supertypeInjector;
  private final Provider<AuthorPagePresenter> authorPagePresenterProvider;

  public AuthorPageActivity_MembersInjector(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<AuthorPagePresenter> authorPagePresenterProvider) {
    // Checked only when assertions are enabled; a null otherwise fails later, during
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authorPagePresenterProvider != null;
    this.authorPagePresenterProvider = authorPagePresenterProvider;
  }

  @Override
  public void injectMembers(AuthorPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, so base members are in place before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // A fresh get per call; the provider's scope decides whether the presenter instance is shared.
    instance.authorPagePresenter = authorPagePresenterProvider.get();
  }

  public static MembersInjector<AuthorPageActivity> create(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<AuthorPagePresenter> authorPagePresenterProvider) {
    return new AuthorPageActivity_MembersInjector(supertypeInjector, authorPagePresenterProvider);
  }
}

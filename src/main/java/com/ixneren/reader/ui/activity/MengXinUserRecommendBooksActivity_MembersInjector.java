/*
 * Fills the injected fields of a MengXinUserRecommendBooksActivity. It first runs the injector for
 * its BaseRVActivity<RecommendBooks.Book> base, then sets mPresenter from the provider. create and
 * the constructor build the same object, which keeps both collaborators for every later injection.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.RecommendBooks;
import com.ixneren.reader.ui.presenter.MengXinUserRecommendBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MengXinUserRecommendBooksActivity_MembersInjector implements MembersInjector<MengXinUserRecommendBooksActivity> {
  private final MembersInjector<BaseRVActivity<RecommendBooks.Book>> supertypeInjector;
  private final Provider<MengXinUserRecommendBooksPresenter> mPresenterProvider;

  public MengXinUserRecommendBooksActivity_MembersInjector(
      MembersInjector<BaseRVActivity<RecommendBooks.Book>> supertypeInjector,
      Provider<MengXinUserRecommendBooksPresenter> mPresenterProvider) {
    // The asserts check only when Java assertions are enabled; otherwise a null argument is stored
    // and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MengXinUserRecommendBooksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first; each call then asks the provider once for a presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MengXinUserRecommendBooksActivity> create(
      MembersInjector<BaseRVActivity<RecommendBooks.Book>> supertypeInjector,
      Provider<MengXinUserRecommendBooksPresenter> mPresenterProvider) {
    return new MengXinUserRecommendBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

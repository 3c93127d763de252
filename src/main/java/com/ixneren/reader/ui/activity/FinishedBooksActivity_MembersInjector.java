/*
 * Performs Dagger member injection for FinishedBooksActivity. The injector for its BaseRVActivity
 * parent, whose element type is a List of BookInfo, fills the inherited fields first, and then
 * mPresenter is set from the provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.ui.presenter.FinishedBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class FinishedBooksActivity_MembersInjector
    implements MembersInjector<FinishedBooksActivity> {
  private final MembersInjector<BaseRVActivity<List<FinishedBookResult.DataBean.BookInfo>>> supertypeInjector;
  private final Provider<FinishedBooksPresenter> mPresenterProvider;

  public FinishedBooksActivity_MembersInjector(
      MembersInjector<BaseRVActivity<List<FinishedBookResult.DataBean.BookInfo>>> supertypeInjector,
      Provider<FinishedBooksPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FinishedBooksActivity instance) {
    // Rejects null before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base class's fields are injected before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static factory that takes the same two arguments, and makes the same checks, as the
   * constructor.
   */
  public static MembersInjector<FinishedBooksActivity> create(
      MembersInjector<BaseRVActivity<List<FinishedBookResult.DataBean.BookInfo>>> supertypeInjector,
      Provider<FinishedBooksPresenter> mPresenterProvider) {
    return new FinishedBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

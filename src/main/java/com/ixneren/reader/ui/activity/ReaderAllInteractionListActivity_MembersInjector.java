/*
 * Fills ReaderAllInteractionListActivity's injected fields. injectMembers first runs the injector
 * for BaseRVActivity<ReaderPageData.Content> on the inherited fields, then sets mPresenter from
 * its provider, calling get() once per injection. A null activity raises NullPointerException. The
 * constructor's null checks are Java asserts, so they run only when assertions are enabled. create
 * is a static factory for the same constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.ui.presenter.ReaderInterationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderAllInteractionListActivity_MembersInjector
    implements MembersInjector<ReaderAllInteractionListActivity> {
  private final MembersInjector<BaseRVActivity<ReaderPageData.Content>> supertypeInjector;
  private final Provider<ReaderInterationListPresenter> mPresenterProvider;

  public ReaderAllInteractionListActivity_MembersInjector(
      MembersInjector<BaseRVActivity<ReaderPageData.Content>> supertypeInjector,
      Provider<ReaderInterationListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReaderAllInteractionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReaderAllInteractionListActivity> create(
      MembersInjector<BaseRVActivity<ReaderPageData.Content>> supertypeInjector,
      Provider<ReaderInterationListPresenter> mPresenterProvider) {
    return new ReaderAllInteractionListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

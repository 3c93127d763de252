/*
 * Fills a JingXuanBooksActivity's injected fields: the BaseRVActivity members first through the
 * supertype injector, then mPresenter from the provider. The asserts only run when assertions are
 * enabled, and a null instance throws a NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.JingxuanBooksData;
import com.ixneren.reader.ui.presenter.JingxuanBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JingXuanBooksActivity_MembersInjector
    implements MembersInjector<JingXuanBooksActivity> {
  private final MembersInjector<BaseRVActivity<JingxuanBooksData.DataBean>> supertypeInjector;
  private final Provider<JingxuanBooksPresenter> mPresenterProvider;

  public JingXuanBooksActivity_MembersInjector(
      MembersInjector<BaseRVActivity<JingxuanBooksData.DataBean>> supertypeInjector,
      Provider<JingxuanBooksPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(JingXuanBooksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field, so the base class fields are set
    // when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<JingXuanBooksActivity> create(
      MembersInjector<BaseRVActivity<JingxuanBooksData.DataBean>> supertypeInjector,
      Provider<JingxuanBooksPresenter> mPresenterProvider) {
    return new JingXuanBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

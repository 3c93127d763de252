/*
 * Fills a MyKitsHistoryActivity's injected fields: first the base-class members through
 * supertypeInjector, then mPresenter from its provider. The static create gives the same object as
 * the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyKitsHistoryResult;
import com.ixneren.reader.ui.presenter.MyKitsHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyKitsHistoryActivity_MembersInjector implements MembersInjector<MyKitsHistoryActivity> {
  private final MembersInjector<BaseRVActivity<MyKitsHistoryResult.DataBean>> supertypeInjector;
  private final Provider<MyKitsHistoryPresenter> mPresenterProvider;

  public MyKitsHistoryActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyKitsHistoryResult.DataBean>> supertypeInjector,
      Provider<MyKitsHistoryPresenter> mPresenterProvider) {
    // Java assert lines run only when the runtime enables assertions, so with them off a null
    // argument is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyKitsHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are filled first, so the BaseRVActivity part is already injected when
    // mPresenter is set; a null instance is refused before either step.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyKitsHistoryActivity> create(
      MembersInjector<BaseRVActivity<MyKitsHistoryResult.DataBean>> supertypeInjector,
      Provider<MyKitsHistoryPresenter> mPresenterProvider) {
    return new MyKitsHistoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

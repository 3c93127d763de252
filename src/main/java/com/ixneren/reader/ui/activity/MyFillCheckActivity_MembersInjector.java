/*
 * Injects a MyFillCheckActivity. The BaseRVActivity<MyLotteryListData.ListsBean> injector runs
 * first, then mPresenter gets a MyLotteryListPresenter from the provider. create is a static way
 * to build the same injector.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFillCheckActivity_MembersInjector implements MembersInjector<MyFillCheckActivity> {
  private final MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector;
  private final Provider<MyLotteryListPresenter> mPresenterProvider;

  public MyFillCheckActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector,
      Provider<MyLotteryListPresenter> mPresenterProvider) {
    // Assertions run only when enabled, so these checks may not happen; the stored references
    // serve every injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFillCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the presenter, fetched by one get() call per injection.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyFillCheckActivity> create(
      MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector,
      Provider<MyLotteryListPresenter> mPresenterProvider) {
    return new MyFillCheckActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

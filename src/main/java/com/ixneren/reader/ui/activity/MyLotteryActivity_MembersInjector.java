/*
 * Fills a MyLotteryActivity's injected fields. It runs the BaseRVActivity injector, then stores a
 * presenter from mPresenterProvider in mPresenter. create builds the same injector as the
 * constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLotteryActivity_MembersInjector implements MembersInjector<MyLotteryActivity> {
  private final MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector;
  private final Provider<MyLotteryListPresenter> mPresenterProvider;

  public MyLotteryActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector,
      Provider<MyLotteryListPresenter> mPresenterProvider) {
    // These asserts check the arguments only when assertions are enabled; otherwise a null is kept
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyLotteryActivity instance) {
    // A null target is refused with NullPointerException before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first and the presenter second.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyLotteryActivity> create(
      MembersInjector<BaseRVActivity<MyLotteryListData.ListsBean>> supertypeInjector,
      Provider<MyLotteryListPresenter> mPresenterProvider) {
    return new MyLotteryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

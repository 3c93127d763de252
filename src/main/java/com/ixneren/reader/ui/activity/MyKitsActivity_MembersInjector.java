/*
 * Injects a MyKitsActivity. After the BaseRVActivity<MyKitsResult.DataBean> injector fills the
 * inherited fields, mPresenter is set from the MyKitsListPresenter provider; create just calls the
 * constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.ui.presenter.MyKitsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyKitsActivity_MembersInjector implements MembersInjector<MyKitsActivity> {
  private final MembersInjector<BaseRVActivity<MyKitsResult.DataBean>> supertypeInjector;
  private final Provider<MyKitsListPresenter> mPresenterProvider;

  public MyKitsActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyKitsResult.DataBean>> supertypeInjector,
      Provider<MyKitsListPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; the two references are then reused by every
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyKitsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector goes first, and the provider is asked once each time an activity is
    // injected.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyKitsActivity> create(
      MembersInjector<BaseRVActivity<MyKitsResult.DataBean>> supertypeInjector,
      Provider<MyKitsListPresenter> mPresenterProvider) {
    return new MyKitsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

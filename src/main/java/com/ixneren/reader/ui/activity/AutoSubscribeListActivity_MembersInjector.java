/*
 * Dagger members injector that fills AutoSubscribeListActivity's injected field. It first lets the
 * BaseRVActivity injector handle inherited members, then assigns mPresenter from its provider.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.ui.presenter.AutoSubscribeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoSubscribeListActivity_MembersInjector
    implements MembersInjector<AutoSubscribeListActivity> {
  private final MembersInjector<BaseRVActivity<AutoSubscribeListResult.DataBean.ListsBean>>
      supertypeInjector;
  private final Provider<AutoSubscribeListPresenter> mPresenterProvider;

  public AutoSubscribeListActivity_MembersInjector(
      MembersInjector<BaseRVActivity<AutoSubscribeListResult.DataBean.ListsBean>>
          supertypeInjector,
      Provider<AutoSubscribeListPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AutoSubscribeListActivity instance) {
    // A null target fails at once with NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AutoSubscribeListActivity> create(
      MembersInjector<BaseRVActivity<AutoSubscribeListResult.DataBean.ListsBean>> supertypeInjector,
      Provider<AutoSubscribeListPresenter> mPresenterProvider) {
    // Static factory that is equivalent to calling the constructor.
    return new AutoSubscribeListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

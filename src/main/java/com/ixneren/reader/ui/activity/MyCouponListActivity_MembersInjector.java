/*
 * Injects a MyCouponListActivity. The injector for BaseRVActivity<MyCouponListData.DataBean> fills
 * the inherited fields, then mPresenter is set from the provider. The static create builds the
 * same injector as the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.MyCouponListData;
import com.ixneren.reader.ui.presenter.MyCouponListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponListActivity_MembersInjector implements MembersInjector<MyCouponListActivity> {
  private final MembersInjector<BaseRVActivity<MyCouponListData.DataBean>> supertypeInjector;
  private final Provider<MyCouponListPresenter> mPresenterProvider;

  public MyCouponListActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyCouponListData.DataBean>> supertypeInjector,
      Provider<MyCouponListPresenter> mPresenterProvider) {
    // These asserts only check when assertions are enabled; either way, both references are kept
    // for all later injections.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCouponListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first and the subclass's presenter last, with one provider lookup per call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCouponListActivity> create(
      MembersInjector<BaseRVActivity<MyCouponListData.DataBean>> supertypeInjector,
      Provider<MyCouponListPresenter> mPresenterProvider) {
    return new MyCouponListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills the activity center's injected fields in two steps: first whatever the BaseRVActivity
 * injector handles, then mPresenter taken from its provider. Both dependencies are supplied once,
 * through the constructor or create, and reused for every injection.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.ActivityListResult;
import com.ixneren.reader.ui.presenter.ActivityCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCenterActivity_MembersInjector
    implements MembersInjector<ActivityCenterActivity> {
  private final MembersInjector<BaseRVActivity<ActivityListResult.ActivityistData>>
      supertypeInjector;
  private final Provider<ActivityCenterPresenter> mPresenterProvider;

  public ActivityCenterActivity_MembersInjector(
      MembersInjector<BaseRVActivity<ActivityListResult.ActivityistData>> supertypeInjector,
      Provider<ActivityCenterPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null dependency shows up
    // later, as an exception inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ActivityCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so base class injection is
    // complete when mPresenter is set.
    supertypeInjector.injectMembers(instance);
    // Calls get on every injection. Whether two activities share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ActivityCenterActivity> create(
      MembersInjector<BaseRVActivity<ActivityListResult.ActivityistData>> supertypeInjector,
      Provider<ActivityCenterPresenter> mPresenterProvider) {
    return new ActivityCenterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills the injected member of PreferenceSettingActivity. BaseRVActivity, typed by the channel
 * list, gets its members first through the supertype injector, then mPresenter is taken from its
 * provider. create builds the injector from those two parts. The presenter field has to stay
 * package-visible for the direct assignment.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.ui.presenter.PreferencePresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PreferenceSettingActivity_MembersInjector implements MembersInjector<PreferenceSettingActivity> {
  private final MembersInjector<BaseRVActivity<List<UserHobbyRequest.DataBean.ChannelBean>>> supertypeInjector;
  private final Provider<PreferencePresenter> mPresenterProvider;

  public PreferenceSettingActivity_MembersInjector(
      MembersInjector<BaseRVActivity<List<UserHobbyRequest.DataBean.ChannelBean>>> supertypeInjector,
      Provider<PreferencePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise null arguments are kept and fail on
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PreferenceSettingActivity instance) {
    // A null target throws at once; otherwise the base class members are set first and the
    // presenter last, from a new provider get() on each call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PreferenceSettingActivity> create(
      MembersInjector<BaseRVActivity<List<UserHobbyRequest.DataBean.ChannelBean>>> supertypeInjector,
      Provider<PreferencePresenter> mPresenterProvider) {
    return new PreferenceSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

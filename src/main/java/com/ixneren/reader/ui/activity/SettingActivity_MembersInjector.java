/*
 * Dagger member injector for the settings screen: it fills the BaseActivity fields through the
 * supertype injector, then sets the activity's presenter from its provider, and the static create
 * method builds one from the same two dependencies.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null dependency is
    // stored and only fails when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so inherited fields are ready before the subclass
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

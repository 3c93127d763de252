/*
 * Fills the injected member of PreferenceActivity. BaseActivity's members go first through the
 * supertype injector, then mPreferenceSettingPresenter comes from its provider. create is the
 * factory for this injector. The direct assignment needs the field to be package-visible, which is
 * why the activity does not declare it private.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.PreferenceSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceActivity_MembersInjector implements MembersInjector<PreferenceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PreferenceSettingPresenter> mPreferenceSettingPresenterProvider;

  public PreferenceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PreferenceSettingPresenter> mPreferenceSettingPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPreferenceSettingPresenterProvider != null;
    this.mPreferenceSettingPresenterProvider = mPreferenceSettingPresenterProvider;
  }

  @Override
  public void injectMembers(PreferenceActivity instance) {
    // A null target fails at once; base members are injected before the subclass field, and each
    // call takes a new get() from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPreferenceSettingPresenter = mPreferenceSettingPresenterProvider.get();
  }

  public static MembersInjector<PreferenceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PreferenceSettingPresenter> mPreferenceSettingPresenterProvider) {
    return new PreferenceActivity_MembersInjector(supertypeInjector, mPreferenceSettingPresenterProvider);
  }
}

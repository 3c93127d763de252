/*
 * Fills the injected fields of QuicklyRegistActivity, as a Dagger MembersInjector. Fields from
 * ForgetPaswdAndRegistBaseActivity are filled first through the supertype injector, then the
 * presenter comes from its provider.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import com.ixneren.reader.ui.presenter.QuicklyRegistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuicklyRegistActivity_MembersInjector implements MembersInjector<QuicklyRegistActivity> {
  private final MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector;
  private final Provider<QuicklyRegistPresenter> presenterProvider;

  public QuicklyRegistActivity_MembersInjector(
      MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector,
      Provider<QuicklyRegistPresenter> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is only found when
    // injection runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuicklyRegistActivity instance) {
    // A null activity fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the subclass's presenter field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether the presenter is new or shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Factory that passes both collaborators to the constructor unchanged.
   */
  public static MembersInjector<QuicklyRegistActivity> create(
      MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector,
      Provider<QuicklyRegistPresenter> presenterProvider) {
    return new QuicklyRegistActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

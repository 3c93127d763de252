/*
 * Fills the injected fields of ForgetPswdChangeActivity, as a Dagger MembersInjector. Fields from
 * ForgetPaswdAndRegistBaseActivity are filled first through the supertype injector, then the
 * presenter is taken from its provider.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import com.ixneren.reader.ui.presenter.ForgetPswdChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPswdChangeActivity_MembersInjector implements MembersInjector<ForgetPswdChangeActivity> {
  private final MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector;
  private final Provider<ForgetPswdChangePresenter> presenterProvider;

  public ForgetPswdChangeActivity_MembersInjector(
      MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector,
      Provider<ForgetPswdChangePresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgetPswdChangeActivity instance) {
    // A null activity fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the subclass field, so both levels are set when this
    // returns.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that gives a new presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Factory that passes both collaborators through to the constructor unchanged.
   */
  public static MembersInjector<ForgetPswdChangeActivity> create(
      MembersInjector<ForgetPaswdAndRegistBaseActivity> supertypeInjector,
      Provider<ForgetPswdChangePresenter> presenterProvider) {
    return new ForgetPswdChangeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

/*
 * Fills the injected fields of ForgetPswdPhoneNumActivity, as a Dagger MembersInjector. The
 * supertype injector fills fields from BaseActivity first, and then the present field is set from
 * its provider.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.ForgetAndRegistCheckNumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPswdPhoneNumActivity_MembersInjector implements MembersInjector<ForgetPswdPhoneNumActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Supplies the value written to the activity's present field on each injectMembers call.
   */
  private final Provider<ForgetAndRegistCheckNumPresenter> presentProvider;

  public ForgetPswdPhoneNumActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetAndRegistCheckNumPresenter> presentProvider) {
    // These asserts only run when assertions are enabled, so a null argument may only fail later,
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presentProvider != null;
    this.presentProvider = presentProvider;
  }

  @Override
  public void injectMembers(ForgetPswdPhoneNumActivity instance) {
    // A null activity fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in BaseActivity are set before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that gives a new presenter depends on the
    // provider's scope.
    instance.present = presentProvider.get();
  }

  /**
   * Factory that passes both collaborators to the constructor unchanged.
   */
  public static MembersInjector<ForgetPswdPhoneNumActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetAndRegistCheckNumPresenter> presentProvider) {
    return new ForgetPswdPhoneNumActivity_MembersInjector(supertypeInjector, presentProvider);
  }
}

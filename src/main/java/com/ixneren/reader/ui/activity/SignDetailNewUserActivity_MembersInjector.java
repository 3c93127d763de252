/*
 * Fills a SignDetailNewUserActivity's injected fields with Dagger: the parent-class injector runs
 * first for the fields BaseRVActivity declares, then the presenter field is set from its provider.
 * Instances come from create, which takes the same two collaborators the constructor holds.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.NewUserSignResult;
import com.ixneren.reader.ui.presenter.SignDetailNewUserPresnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDetailNewUserActivity_MembersInjector implements MembersInjector<SignDetailNewUserActivity> {
  private final MembersInjector<BaseRVActivity<NewUserSignResult.DataBean.AwardStrBean>> supertypeInjector;
  private final Provider<SignDetailNewUserPresnter> mPresenterProvider;

  public SignDetailNewUserActivity_MembersInjector(
      MembersInjector<BaseRVActivity<NewUserSignResult.DataBean.AwardStrBean>> supertypeInjector,
      Provider<SignDetailNewUserPresnter> mPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SignDetailNewUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each call yields a fresh presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SignDetailNewUserActivity> create(
      MembersInjector<BaseRVActivity<NewUserSignResult.DataBean.AwardStrBean>> supertypeInjector,
      Provider<SignDetailNewUserPresnter> mPresenterProvider) {
    return new SignDetailNewUserActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Injects UserCenterFragment. injectMembers first runs the BaseFragment injector on the instance,
 * then sets mPresenter from the provider. A null instance throws NullPointerException, while the
 * constructor's null checks run only when assertions are enabled. create builds an injector from
 * the same two arguments as the constructor.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.ui.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @Description : AUTO-GENERATED CLASS
 */
@SuppressWarnings("all")
public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public UserCenterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserCenterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {  
      return new UserCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

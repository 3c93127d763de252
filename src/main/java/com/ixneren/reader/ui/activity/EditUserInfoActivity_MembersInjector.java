/*
 * Injects an EditUserInfoActivity in two steps: the supertype injector fills the
 * BaseFullScreenActivity members, then mPresenter is set from the provider. create is a static
 * factory that takes the same arguments as the constructor. The asserts only run when JVM
 * assertions are enabled, but a null instance always throws NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.ui.presenter.EditUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector
    implements MembersInjector<EditUserInfoActivity> {
  private final MembersInjector<BaseFullScreenActivity> supertypeInjector;
  private final Provider<EditUserInfoPresenter> mPresenterProvider;

  public EditUserInfoActivity_MembersInjector(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<EditUserInfoPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so base-class members exist before the presenter field is set. Each
    // call asks the provider for a presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditUserInfoActivity> create(
      MembersInjector<BaseFullScreenActivity> supertypeInjector,
      Provider<EditUserInfoPresenter> mPresenterProvider) {
    return new EditUserInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills UpdateRemindActivity's injected fields: the BaseRVActivity injector runs first, then
 * mPresenter is set from its provider. create wraps the constructor, and injecting into null
 * throws NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;
import com.ixneren.reader.ui.presenter.UpdateRemindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRemindActivity_MembersInjector implements MembersInjector<UpdateRemindActivity> {
  private final MembersInjector<BaseRVActivity<UpdateRemindBooks.DataBean.BookInfo>> supertypeInjector;
  private final Provider<UpdateRemindPresenter> mPresenterProvider;

  public UpdateRemindActivity_MembersInjector(
      MembersInjector<BaseRVActivity<UpdateRemindBooks.DataBean.BookInfo>> supertypeInjector,
      Provider<UpdateRemindPresenter> mPresenterProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UpdateRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<UpdateRemindActivity> create(
      MembersInjector<BaseRVActivity<UpdateRemindBooks.DataBean.BookInfo>> supertypeInjector,
      Provider<UpdateRemindPresenter> mPresenterProvider) {
    return new UpdateRemindActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

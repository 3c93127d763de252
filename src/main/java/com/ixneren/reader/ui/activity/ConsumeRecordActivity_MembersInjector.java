/*
 * Injects a ConsumeRecordActivity in two steps: the supertype injector fills the BaseRVActivity
 * members typed to ConsumeRecordResult.DataBean, then mPresenter is set from the provider. create
 * is a static factory that takes the same arguments as the constructor. The constructor asserts
 * only run with JVM assertions enabled, while a null instance passed to injectMembers always
 * throws NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.ui.presenter.ConsumeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeRecordActivity_MembersInjector
    implements MembersInjector<ConsumeRecordActivity> {
  private final MembersInjector<BaseRVActivity<ConsumeRecordResult.DataBean>> supertypeInjector;
  private final Provider<ConsumeRecordPresenter> mPresenterProvider;

  public ConsumeRecordActivity_MembersInjector(
      MembersInjector<BaseRVActivity<ConsumeRecordResult.DataBean>> supertypeInjector,
      Provider<ConsumeRecordPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ConsumeRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first. mPresenter is then taken from the provider on each
    // call, ready for initDatas to attach the view.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ConsumeRecordActivity> create(
      MembersInjector<BaseRVActivity<ConsumeRecordResult.DataBean>> supertypeInjector,
      Provider<ConsumeRecordPresenter> mPresenterProvider) {
    return new ConsumeRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Injects a BaseRecycelViewFragment in two steps: the members it shares with BaseFragment through
 * the supertype injector, then its own mPresenter from the provider given at creation.
 */
package com.ixneren.reader.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecycelViewFragment_MembersInjector<T1 extends BaseContract.BasePresenter, T2>
    implements MembersInjector<BaseRecycelViewFragment<T1, T2>> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<T1> mPresenterProvider;

  public BaseRecycelViewFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T1> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRecycelViewFragment<T1, T2> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If this has not run by the time onViewCreated calls attachView, mPresenter stays null and
    // the fragment is never attached to a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends BaseContract.BasePresenter, T2> MembersInjector<BaseRecycelViewFragment<T1, T2>> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T1> mPresenterProvider) {
    return new BaseRecycelViewFragment_MembersInjector<T1, T2>(supertypeInjector, mPresenterProvider);
  }
}

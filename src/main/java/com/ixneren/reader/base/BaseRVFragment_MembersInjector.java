/*
 * Fills a BaseRVFragment's injected members: the BaseFragment injector runs first, then mPresenter
 * takes a value from the presenter provider.
 */
package com.ixneren.reader.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRVFragment_MembersInjector<T1 extends BaseContract.BasePresenter, T2>
    implements MembersInjector<BaseRVFragment<T1, T2>> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<T1> mPresenterProvider;

  public BaseRVFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T1> mPresenterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRVFragment<T1, T2> instance) {
    if (instance == null) {
      // A null target is rejected with a message before any superclass injection runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // attachView passes the fragment to mPresenter only when it is non-null, so this must run
    // before BaseFragment.onViewCreated reaches attachView.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends BaseContract.BasePresenter, T2> MembersInjector<BaseRVFragment<T1, T2>> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T1> mPresenterProvider) {
    return new BaseRVFragment_MembersInjector<T1, T2>(supertypeInjector, mPresenterProvider);
  }
}

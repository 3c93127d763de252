/*
 * Fills a DiscoverMainFragment's injected members: first the base-class members, then mPresenter
 * from its provider. The constructor and create only store the two collaborators, and both must be
 * non-null.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.ui.presenter.DiscoverMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverMainFragment_MembersInjector
    implements MembersInjector<DiscoverMainFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DiscoverMainPresenter> mPresenterProvider;

  public DiscoverMainFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoverMainPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DiscoverMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DiscoverMainFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoverMainPresenter> mPresenterProvider) {
    return new DiscoverMainFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

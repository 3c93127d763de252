/*
 * Fills DiscoverFragment's injected fields with Dagger. create builds the injector from the
 * BaseFragment injector and a presenter provider. injectMembers first runs the BaseFragment
 * injection and then sets the presenter from the provider, so the base class fields are ready
 * before the fragment's own field.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseFragment;
import com.ixneren.reader.ui.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector
    implements MembersInjector<DiscoverFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DiscoverPresenter> presenterProvider;

  public DiscoverFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoverPresenter> presenterProvider) {
    // The asserts only check their inputs when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment is rejected with an exception rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether every fragment gets a new or a shared
    // presenter depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DiscoverFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DiscoverPresenter> presenterProvider) {    return new DiscoverFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}

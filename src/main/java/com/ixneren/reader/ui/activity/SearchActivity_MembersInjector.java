/*
 * Injects a SearchActivity: it rejects a null instance, runs the injector for the
 * BaseCommuniteActivity fields, and then sets searchPresenter from its provider. The static create
 * method builds the injector from those two dependencies. The null checks in the constructor are
 * assert statements and are skipped unless assertions are enabled.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseCommuniteActivity;
import com.ixneren.reader.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseCommuniteActivity> supertypeInjector;
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseCommuniteActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection runs first, so inherited fields are ready before the subclass field
    // is set; keep this order if fields are added.
    supertypeInjector.injectMembers(instance);
    // The activity gets whatever instance the provider returns on this call.
    instance.searchPresenter = searchPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseCommuniteActivity> supertypeInjector,
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, searchPresenterProvider);
  }
}

/*
 * Fills FinishedBooksMoreActivity's injected field for Dagger. injectMembers first runs the
 * BaseRVActivity injector on the same instance and then sets mFinishedBooksChosenPresenter from
 * its Provider, so base-class members are in place before the presenter field is set. create is a
 * static factory that wraps the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.ui.presenter.FinishedBooksMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedBooksMoreActivity_MembersInjector implements MembersInjector<FinishedBooksMoreActivity> {
  private final MembersInjector<BaseRVActivity<FinishedBookList.DataBean.ListsBean>> supertypeInjector;
  private final Provider<FinishedBooksMorePresenter> mFinishedBooksChosenPresenterProvider;

  public FinishedBooksMoreActivity_MembersInjector(
      MembersInjector<BaseRVActivity<FinishedBookList.DataBean.ListsBean>> supertypeInjector, 
      Provider<FinishedBooksMorePresenter> mFinishedBooksChosenPresenterProvider) {
    // Java assert is checked only when assertions are enabled, for example with -ea; otherwise a
    // null argument is stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFinishedBooksChosenPresenterProvider != null;
    this.mFinishedBooksChosenPresenterProvider = mFinishedBooksChosenPresenterProvider;
  }

  @Override
  public void injectMembers(FinishedBooksMoreActivity instance) {
    // Unlike the asserts, this check always runs and rejects a null target before anything is
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection; whether it returns a shared or a new presenter
    // depends on how the binding is scoped.
    instance.mFinishedBooksChosenPresenter = mFinishedBooksChosenPresenterProvider.get();
  }

  public static MembersInjector<FinishedBooksMoreActivity> create(
      MembersInjector<BaseRVActivity<FinishedBookList.DataBean.ListsBean>> supertypeInjector, 
      Provider<FinishedBooksMorePresenter> mFinishedBooksChosenPresenterProvider) {
    return new FinishedBooksMoreActivity_MembersInjector(
        supertypeInjector, mFinishedBooksChosenPresenterProvider);
  }
}

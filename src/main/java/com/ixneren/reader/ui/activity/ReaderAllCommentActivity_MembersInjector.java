/*
 * Fills ReaderAllCommentActivity's injected fields. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then sets rankListPresenter from its provider, calling get()
 * once per injection. A null activity raises NullPointerException. The constructor's null checks
 * are Java asserts, so they run only when assertions are enabled. create is a static factory for
 * the same constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.ReaderBookCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderAllCommentActivity_MembersInjector implements MembersInjector<ReaderAllCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReaderBookCommentPresenter> rankListPresenterProvider;

  public ReaderAllCommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReaderBookCommentPresenter> rankListPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rankListPresenterProvider != null;
    this.rankListPresenterProvider = rankListPresenterProvider;
  }

  @Override
  public void injectMembers(ReaderAllCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.rankListPresenter = rankListPresenterProvider.get();
  }

  public static MembersInjector<ReaderAllCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReaderBookCommentPresenter> rankListPresenterProvider) {
    return new ReaderAllCommentActivity_MembersInjector(supertypeInjector, rankListPresenterProvider);
  }
}

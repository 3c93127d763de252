/*
 * Fills TopicActivity's injected fields: the base BaseRVActivity injector runs first, then
 * mPresenter is set from its provider. create wraps the constructor, and a null activity throws
 * NullPointerException.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.ui.presenter.TopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicActivity_MembersInjector implements MembersInjector<TopicActivity> {
  private final MembersInjector<BaseRVActivity<TopicListResult.DataBean>> supertypeInjector;
  private final Provider<TopicPresenter> mPresenterProvider;

  public TopicActivity_MembersInjector(
      MembersInjector<BaseRVActivity<TopicListResult.DataBean>> supertypeInjector,
      Provider<TopicPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<TopicActivity> create(
      MembersInjector<BaseRVActivity<TopicListResult.DataBean>> supertypeInjector,
      Provider<TopicPresenter> mPresenterProvider) {
    return new TopicActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

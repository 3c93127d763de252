/*
 * Fills the injected fields of a BookCommentDetailActivity for Dagger. injectMembers rejects a
 * null activity. It then runs the injector for BaseRVActivity<CommentDetail.Reply> so the
 * inherited fields are set, and then assigns mPresenter from its provider. create is a static
 * factory that wraps the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.CommentDetail;
import com.ixneren.reader.ui.presenter.CommentDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCommentDetailActivity_MembersInjector
  implements MembersInjector<BookCommentDetailActivity>
{
  private final MembersInjector<BaseRVActivity<CommentDetail.Reply>> supertypeInjector;
  private final Provider<CommentDetailPresenter> mPresenterProvider;

  public BookCommentDetailActivity_MembersInjector(MembersInjector<BaseRVActivity<CommentDetail.Reply>> supertypeInjector, Provider<CommentDetailPresenter> mPresenterProvider)
  {
    // The asserts check the arguments only when Java assertions are enabled. Otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert (supertypeInjector != null);
    this.supertypeInjector = supertypeInjector;
    assert (mPresenterProvider != null);
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCommentDetailActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.supertypeInjector.injectMembers(activity);
    // get() is called on every injection, so whether each activity receives a new presenter
    // depends on how the provider is bound.
    activity.mPresenter = this.mPresenterProvider.get();
  }

  public static MembersInjector<BookCommentDetailActivity> create(MembersInjector<BaseRVActivity<CommentDetail.Reply>> injector, Provider<CommentDetailPresenter> provider)
  {
    return new BookCommentDetailActivity_MembersInjector(injector, provider);
  }
}

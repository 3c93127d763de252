/*
 * Dagger member injector for BookDetailActivity. injectMembers rejects a null activity and runs
 * the BaseActivity injector for the inherited fields. It then assigns bookDetailPresenter from its
 * provider. create is a static factory over the constructor.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector
  implements MembersInjector<BookDetailActivity>
{
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BookDetailPresenter> bookDetailPresenterProvider;

  public BookDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BookDetailPresenter> bookDetailPresenterProvider)
  {
    // These asserts check the arguments only when Java assertions are enabled.
    assert (supertypeInjector != null);
    this.supertypeInjector = supertypeInjector;
    assert (bookDetailPresenterProvider != null);
    this.bookDetailPresenterProvider = bookDetailPresenterProvider;
  }

  @Override
  public void injectMembers(BookDetailActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Inherited fields are injected before the presenter, so base setup is complete when this
    // screen's own field is set.
    this.supertypeInjector.injectMembers(activity);
    activity.bookDetailPresenter = this.bookDetailPresenterProvider.get();
  }

  public static MembersInjector<BookDetailActivity> create(MembersInjector<BaseActivity> injector, Provider<BookDetailPresenter> provider)
  {
    return new BookDetailActivity_MembersInjector(injector, provider);
  }
}

/*
 * Supplies NewUserRecommendBooksPresenter objects to the injection graph. get() takes a BookApi
 * from bookApiProvider, passes it to the public constructor, and then runs member injection on the
 * result before handing it back.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewUserRecommendBooksPresenter_Factory implements Factory<NewUserRecommendBooksPresenter> {
  private final MembersInjector<NewUserRecommendBooksPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public NewUserRecommendBooksPresenter_Factory(
      MembersInjector<NewUserRecommendBooksPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These are Java asserts, so the null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public NewUserRecommendBooksPresenter get() {
    // A new instance is built per call, so callers that need one shared presenter must hold on to
    // it themselves.
    NewUserRecommendBooksPresenter presenter = new NewUserRecommendBooksPresenter(bookApiProvider.get());
    // Injection follows construction, so members are set only on the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewUserRecommendBooksPresenter> create(
      MembersInjector<NewUserRecommendBooksPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new NewUserRecommendBooksPresenter_Factory(membersInjector, bookApiProvider);
  }
}

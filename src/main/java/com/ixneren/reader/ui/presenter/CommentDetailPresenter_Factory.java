/*
 * Supplies a new CommentDetailPresenter per get(): it asks the provider for a BookApi, constructs
 * the presenter, runs the members injector on it and returns the result. The factory holds just
 * the injector and the provider, set once in the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailPresenter_Factory
    implements Factory<CommentDetailPresenter> {
  private final MembersInjector<CommentDetailPresenter>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public CommentDetailPresenter_Factory(
      MembersInjector<CommentDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks only run with assertions enabled; without them a null collaborator is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public CommentDetailPresenter get() {
    CommentDetailPresenter instance =
        new CommentDetailPresenter(bookApiProvider.get());
    // Injection follows construction, so injected fields are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentDetailPresenter> create(
      MembersInjector<CommentDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new CommentDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}

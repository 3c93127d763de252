/*
 * Creates a CommentBookPresenter on each get(), handing it a BookApi from the provider and then
 * running the members injector on the new instance. create is a static shortcut that builds the
 * factory from the same two arguments.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentBookPresenter_Factory
    implements Factory<CommentBookPresenter> {
  private final MembersInjector<CommentBookPresenter>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public CommentBookPresenter_Factory(
      MembersInjector<CommentBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Assertions are usually disabled at runtime, in which case a null argument only fails later
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public CommentBookPresenter get() {
    CommentBookPresenter instance = new CommentBookPresenter(bookApiProvider.get());
    // Fields filled by the injector are set only after the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentBookPresenter> create(
      MembersInjector<CommentBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new CommentBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}

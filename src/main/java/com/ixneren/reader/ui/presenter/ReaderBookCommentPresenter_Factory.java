/*
 * Provides ReaderBookCommentPresenter objects. get() creates one from the BookApi supplied by the
 * provider, applies member injection and returns it, and each call yields a separate instance;
 * create builds the factory from its two dependencies.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderBookCommentPresenter_Factory implements Factory<ReaderBookCommentPresenter> {
  private final MembersInjector<ReaderBookCommentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public ReaderBookCommentPresenter_Factory(MembersInjector<ReaderBookCommentPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // Non-null inputs are a precondition, checked by assert only when assertions are on.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public ReaderBookCommentPresenter get() {
    ReaderBookCommentPresenter instance = new ReaderBookCommentPresenter((BookApi)this.bookApiProvider.get());
    // Members are injected into the instance after its constructor has run.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<ReaderBookCommentPresenter> create(MembersInjector<ReaderBookCommentPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new ReaderBookCommentPresenter_Factory(membersInjector, bookApiProvider);
  }
}

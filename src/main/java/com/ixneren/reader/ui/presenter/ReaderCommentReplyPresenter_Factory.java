/*
 * Creates ReaderCommentReplyPresenter instances on demand. get() builds one with the provided
 * BookApi, runs member injection on it and returns it, with no caching between calls; create
 * builds the factory itself from a members injector and an API provider.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderCommentReplyPresenter_Factory implements Factory<ReaderCommentReplyPresenter> {
  private final MembersInjector<ReaderCommentReplyPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;
  
  public ReaderCommentReplyPresenter_Factory(MembersInjector<ReaderCommentReplyPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    // Assertions reject null dependencies, but only when assertions are enabled.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (bookApiProvider != null);
    this.bookApiProvider = bookApiProvider;
  }
  
    @Override
    public ReaderCommentReplyPresenter get() {
    ReaderCommentReplyPresenter instance = new ReaderCommentReplyPresenter((BookApi)this.bookApiProvider.get());
    // Member injection follows construction, so it works on a complete object.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<ReaderCommentReplyPresenter> create(MembersInjector<ReaderCommentReplyPresenter> membersInjector, Provider<BookApi> bookApiProvider)
  {
    return new ReaderCommentReplyPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Dagger factory for MessagePresenter. It builds the presenter with a BookApi from
 * bookApiProvider, then applies membersInjector before returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {
    // This assertion and the next one guard against null dependencies only when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each get() creates a separate MessagePresenter, so no presenter is shared between callers of
    // this factory.
    MessagePresenter instance = new MessagePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {    
    return new MessagePresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Dagger factory for MyAccountPresenter. get() builds the presenter with a BookApi from its
 * provider, then applies membersInjector to it. create() returns a new factory holding both
 * dependencies.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final MembersInjector<MyAccountPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyAccountPresenter_Factory(
      MembersInjector<MyAccountPresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {
    // Like the check below it, this holds only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyAccountPresenter get() {
    // A new presenter is built on every call, and the provider supplies its BookApi each time.
    MyAccountPresenter instance = new MyAccountPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyAccountPresenter> create(
      MembersInjector<MyAccountPresenter> membersInjector, 
      Provider<BookApi> bookApiProvider) {    
    return new MyAccountPresenter_Factory(membersInjector, bookApiProvider);
  }
}

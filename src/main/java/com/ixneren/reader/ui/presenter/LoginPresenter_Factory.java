package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter from the BookApi provider.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection first, then member injection, so injected members are set after
    // construction.
    LoginPresenter instance = new LoginPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new LoginPresenter_Factory(membersInjector, bookApiProvider);
  }
}

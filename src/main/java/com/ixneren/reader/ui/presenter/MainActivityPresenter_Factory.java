package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainActivityPresenter from the BookApi provider.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Each get() builds a new instance, then runs member injection on it after the constructor.
    MainActivityPresenter instance = new MainActivityPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MainActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Supplies SettingPresenter instances to Dagger. get() passes the provider's BookApi to the
 * constructor, then runs membersInjector on the result, returning a new presenter on every call.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // With JVM assertions disabled these checks do nothing, and a null argument surfaces only when
    // get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter presenter = new SettingPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SettingPresenter_Factory(membersInjector, bookApiProvider);
  }
}

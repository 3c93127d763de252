/*
 * Creates PreferencePresenter objects for Dagger. Each get() call constructs a new presenter with
 * the BookApi from the provider and then hands it to the members injector, so injected fields are
 * set after the constructor has run.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencePresenter_Factory implements Factory<PreferencePresenter> {
  private final MembersInjector<PreferencePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public PreferencePresenter_Factory(
      MembersInjector<PreferencePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PreferencePresenter get() {
    PreferencePresenter presenter = new PreferencePresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PreferencePresenter> create(
      MembersInjector<PreferencePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new PreferencePresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Produces PreferenceSettingPresenter objects for Dagger. get() passes the provider's BookApi to
 * the package-private constructor, which this class can reach because it shares the package. It
 * then runs the members injector and returns the new presenter, and no instance is reused between
 * calls.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceSettingPresenter_Factory
    implements Factory<PreferenceSettingPresenter> {
  private final MembersInjector<PreferenceSettingPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public PreferenceSettingPresenter_Factory(
      MembersInjector<PreferenceSettingPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PreferenceSettingPresenter get() {
    PreferenceSettingPresenter presenter = new PreferenceSettingPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PreferenceSettingPresenter> create(
      MembersInjector<PreferenceSettingPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new PreferenceSettingPresenter_Factory(membersInjector, bookApiProvider);
  }
}

/*
 * Creates ImportLocalBookPresenter instances for injection. Each get() takes a BookApi from the
 * provider, constructs the presenter with it and then runs the members injector. Any injected
 * fields are therefore filled after construction, and every call gives a separate presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportLocalBookPresenter_Factory implements Factory<ImportLocalBookPresenter> {
  private final MembersInjector<ImportLocalBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ImportLocalBookPresenter_Factory(
      MembersInjector<ImportLocalBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts apply only when JVM assertions are enabled; otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ImportLocalBookPresenter get() {
    ImportLocalBookPresenter instance = new ImportLocalBookPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ImportLocalBookPresenter> create(
      MembersInjector<ImportLocalBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ImportLocalBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}

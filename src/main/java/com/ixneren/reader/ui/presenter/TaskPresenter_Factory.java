/*
 * Supplies TaskPresenter objects to the injection graph by constructing each one with a BookApi
 * from a provider and then running member injection on it; create is a static shortcut to the
 * constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final MembersInjector<TaskPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TaskPresenter_Factory(
      MembersInjector<TaskPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Java assert checks run only when the JVM has assertions enabled, so otherwise a null
    // argument passes this point unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TaskPresenter get() {
    TaskPresenter presenter = new TaskPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TaskPresenter> create(
      MembersInjector<TaskPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TaskPresenter_Factory(membersInjector, bookApiProvider);
  }
}

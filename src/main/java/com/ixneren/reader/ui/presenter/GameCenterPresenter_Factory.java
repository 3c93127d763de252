/*
 * Builds GameCenterPresenter objects on demand. Each get() call takes a BookApi from its provider,
 * passes it to the constructor, then runs the members injector on the new object, so no instance
 * is handed out before its injected fields are set.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCenterPresenter_Factory implements Factory<GameCenterPresenter> {
  private final MembersInjector<GameCenterPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public GameCenterPresenter_Factory(
      MembersInjector<GameCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GameCenterPresenter get() {
    // A new presenter is built on every call; the factory keeps no instance of its own.
    GameCenterPresenter instance = new GameCenterPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GameCenterPresenter> create(
      MembersInjector<GameCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new GameCenterPresenter_Factory(membersInjector, bookApiProvider);
  }
}

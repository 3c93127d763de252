/*
 * Creates UpdateRemindPresenter objects for injection, building each with the BookApi from
 * apiProvider and then running member injection on the new instance; a fresh presenter is returned
 * on every get() call, and create is a static route to the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRemindPresenter_Factory implements Factory<UpdateRemindPresenter> {
  private final MembersInjector<UpdateRemindPresenter> membersInjector;

  private final Provider<BookApi> apiProvider;

  public UpdateRemindPresenter_Factory(
      MembersInjector<UpdateRemindPresenter> membersInjector, Provider<BookApi> apiProvider) {
    // These asserts fire only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateRemindPresenter get() {
    UpdateRemindPresenter presenter = new UpdateRemindPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UpdateRemindPresenter> create(
      MembersInjector<UpdateRemindPresenter> membersInjector, Provider<BookApi> apiProvider) {
    return new UpdateRemindPresenter_Factory(membersInjector, apiProvider);
  }
}

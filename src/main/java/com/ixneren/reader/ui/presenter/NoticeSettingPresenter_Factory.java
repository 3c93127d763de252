/*
 * Supplies NoticeSettingPresenter objects for Dagger. get() builds a fresh presenter from the
 * BookApi the provider returns, then applies the members injector, so constructor injection
 * happens before field or method injection. No instance is cached, and every call yields a new
 * presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeSettingPresenter_Factory implements Factory<NoticeSettingPresenter> {
  private final MembersInjector<NoticeSettingPresenter> membersInjector;

  private final Provider<BookApi> apiProvider;

  public NoticeSettingPresenter_Factory(
      MembersInjector<NoticeSettingPresenter> membersInjector, Provider<BookApi> apiProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NoticeSettingPresenter get() {
    NoticeSettingPresenter presenter = new NoticeSettingPresenter(apiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NoticeSettingPresenter> create(
      MembersInjector<NoticeSettingPresenter> membersInjector, Provider<BookApi> apiProvider) {
    return new NoticeSettingPresenter_Factory(membersInjector, apiProvider);
  }
}

/*
 * Supplies ChapterDownloadPresenter1 instances: get() pulls a BookApi from the provider,
 * constructs a fresh presenter with it, runs the members injector on that presenter and returns
 * it. Nothing is cached, so every get() call produces a separate presenter object.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterDownloadPresenter1_Factory
    implements Factory<ChapterDownloadPresenter1> {
  private final MembersInjector<ChapterDownloadPresenter1>
      membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ChapterDownloadPresenter1_Factory(
      MembersInjector<ChapterDownloadPresenter1> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // With assertions off these checks do nothing, and a null collaborator fails only once get()
    // dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ChapterDownloadPresenter1 get() {
    ChapterDownloadPresenter1 instance =
        new ChapterDownloadPresenter1(bookApiProvider.get());
    // Injection runs after construction, so any field the injector sets is unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChapterDownloadPresenter1> create(
      MembersInjector<ChapterDownloadPresenter1> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ChapterDownloadPresenter1_Factory(membersInjector, bookApiProvider);
  }
}

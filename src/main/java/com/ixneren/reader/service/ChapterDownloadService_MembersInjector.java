/*
 * Injects ChapterDownloadService by first running the injector for its IntentService supertype,
 * then assigning bookApi from the provider's get() on each injection.
 */
package com.ixneren.reader.service;

import android.app.IntentService;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDownloadService_MembersInjector implements MembersInjector<ChapterDownloadService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<BookApi> bookApiProvider;

  public ChapterDownloadService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector, Provider<BookApi> bookApiProvider) {
    // The asserts check arguments only when assertions are enabled; otherwise a null injector is
    // stored and fails at first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public void injectMembers(ChapterDownloadService instance) {
    // A null instance fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bookApi = bookApiProvider.get();
  }

  public static MembersInjector<ChapterDownloadService> create(
      MembersInjector<IntentService> supertypeInjector, Provider<BookApi> bookApiProvider) {
    return new ChapterDownloadService_MembersInjector(supertypeInjector, bookApiProvider);
  }
}

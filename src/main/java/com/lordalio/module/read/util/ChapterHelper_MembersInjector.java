/*
 * Sets ChapterHelper's @Inject bookApi field from a Provider, calling get() once per injected
 * instance; a null target is rejected with NullPointerException, and create only wraps the
 * provider.
 */
package com.lordalio.module.read.util;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterHelper_MembersInjector implements MembersInjector<ChapterHelper> {
  private final Provider<BookApi> bookApiProvider;

  public ChapterHelper_MembersInjector(Provider<BookApi> bookApiProvider) {
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public void injectMembers(ChapterHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new or a shared BookApi depends on the provider's scope.
    instance.bookApi = bookApiProvider.get();
  }

  public static MembersInjector<ChapterHelper> create(Provider<BookApi> bookApiProvider) {
    return new ChapterHelper_MembersInjector(bookApiProvider);
  }
}

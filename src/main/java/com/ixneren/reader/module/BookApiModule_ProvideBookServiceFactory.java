/*
 * Each get() asks the client provider for an OkHttpClient, passes it to
 * BookApiModule.provideBookService and returns the result. The static create method is the way to
 * build a factory.
 */
package com.ixneren.reader.module;

import com.ixneren.reader.api.BookApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that hands out the BookApi built by BookApiModule over the shared OkHttpClient.
 */
public final class BookApiModule_ProvideBookServiceFactory implements Factory<BookApi> {
  private final BookApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public BookApiModule_ProvideBookServiceFactory(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null here surfaces later, in
    // get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookApi get() {
    BookApi provided = module.provideBookService(okHttpClientProvider.get());
    // A null BookApi breaks the non-@Nullable contract, so it fails here instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookApi> create(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new BookApiModule_ProvideBookServiceFactory(module, okHttpClientProvider);
  }
}

/*
 * Dagger factory that supplies the OkHttpClient built by BookApiModule.provideOkHttpClient. Each
 * get() call goes back to the module instead of caching a client, and a null result is rejected
 * with a NullPointerException.
 */
package com.ixneren.reader.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class BookApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BookApiModule module;

  public BookApiModule_ProvideOkHttpClientFactory(BookApiModule module) {
    // assert runs only when assertions are enabled; otherwise a null module gets past this line
    // and fails on the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(BookApiModule module) {
    return new BookApiModule_ProvideOkHttpClientFactory(module);
  }
}

/*
 * Dagger members injector that fills BenefitPackage.mBookApi with the value its provider returns
 * at each injectMembers call.
 */
package com.ixneren.reader.ui.dialog;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenefitPackage_MembersInjector implements MembersInjector<BenefitPackage> {
  private final Provider<BookApi> mBookApiProvider;

  public BenefitPackage_MembersInjector(Provider<BookApi> mBookApiProvider) {
    assert mBookApiProvider != null;
    this.mBookApiProvider = mBookApiProvider;
  }

  @Override
  public void injectMembers(BenefitPackage instance) {
    // Rejects null with a NullPointerException instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBookApi = mBookApiProvider.get();
  }

  public static MembersInjector<BenefitPackage> create(Provider<BookApi> mBookApiProvider) {
    return new BenefitPackage_MembersInjector(mBookApiProvider);
  }
}

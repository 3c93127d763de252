/*
 * Builds a DiscoverRecommendPresenter for Dagger. get() takes a BookApi from the provider,
 * constructs the presenter, and then applies member injection.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverRecommendPresenter_Factory implements Factory<DiscoverRecommendPresenter> {
    private final MembersInjector<DiscoverRecommendPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public DiscoverRecommendPresenter_Factory(
            MembersInjector<DiscoverRecommendPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These null checks take effect only when assertions are enabled; otherwise null providers
        // are stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public DiscoverRecommendPresenter get() {
        // Each get() returns a new presenter, built by constructor injection first and member
        // injection second.
        DiscoverRecommendPresenter instance = new DiscoverRecommendPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DiscoverRecommendPresenter> create(
            MembersInjector<DiscoverRecommendPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new DiscoverRecommendPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Builds a DiscoverPresenter for Dagger. get() takes a BookApi from the provider, constructs the
 * presenter with it, and then runs member injection on it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
    private final MembersInjector<DiscoverPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public DiscoverPresenter_Factory(
            MembersInjector<DiscoverPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These asserts take effect only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public DiscoverPresenter get() {
        // Each call makes a new instance, and the constructor runs before member injection.
        DiscoverPresenter instance = new DiscoverPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DiscoverPresenter> create(
            MembersInjector<DiscoverPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new DiscoverPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Builds a DiscoverMainPresenter for Dagger. get() takes a BookApi from the provider, constructs
 * the presenter with it, and then applies member injection.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverMainPresenter_Factory implements Factory<DiscoverMainPresenter> {
    private final MembersInjector<DiscoverMainPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public DiscoverMainPresenter_Factory(
            MembersInjector<DiscoverMainPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These asserts take effect only when assertions are enabled; otherwise null arguments are
        // kept without a check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public DiscoverMainPresenter get() {
        // Every call returns a fresh presenter; no instance is cached here.
        DiscoverMainPresenter instance = new DiscoverMainPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DiscoverMainPresenter> create(
            MembersInjector<DiscoverMainPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new DiscoverMainPresenter_Factory(membersInjector, bookApiProvider);
    }
}

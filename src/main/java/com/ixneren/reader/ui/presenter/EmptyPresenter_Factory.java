/*
 * Builds an EmptyPresenter for Dagger. get() takes a BookApi from the provider, constructs the
 * presenter, and then applies member injection.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyPresenter_Factory implements Factory<EmptyPresenter> {
    private final MembersInjector<EmptyPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public EmptyPresenter_Factory(
            MembersInjector<EmptyPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These checks run only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public EmptyPresenter get() {
        // Each call produces a new instance; no instance is kept between calls.
        EmptyPresenter instance = new EmptyPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<EmptyPresenter> create(
            MembersInjector<EmptyPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new EmptyPresenter_Factory(membersInjector, bookApiProvider);
    }
}

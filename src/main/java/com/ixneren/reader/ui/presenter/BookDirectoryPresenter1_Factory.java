/*
 * Dagger factory for BookDirectoryPresenter1. On each get() it builds a new instance from the
 * BookApi provider and then runs the members injector on it before returning it. create is the
 * static way to build the factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDirectoryPresenter1_Factory implements Factory<BookDirectoryPresenter1> {
    private final MembersInjector<BookDirectoryPresenter1> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookDirectoryPresenter1_Factory(MembersInjector<BookDirectoryPresenter1> membersInjector,
                                           Provider<BookApi> bookApiProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null is stored
        // and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookDirectoryPresenter1 get() {
        // Constructor injection comes first because the members injector needs an existing
        // instance to fill.
        BookDirectoryPresenter1 instance = new BookDirectoryPresenter1(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookDirectoryPresenter1> create(
            MembersInjector<BookDirectoryPresenter1> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookDirectoryPresenter1_Factory(membersInjector, bookApiProvider);
    }
}

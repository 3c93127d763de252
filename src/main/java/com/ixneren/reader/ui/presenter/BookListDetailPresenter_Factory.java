/*
 * Dagger factory for BookListDetailPresenter. Each get() builds a new presenter from the BookApi
 * provider and applies member injection to it. create is the static entry point.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListDetailPresenter_Factory implements Factory<BookListDetailPresenter> {
    private final MembersInjector<BookListDetailPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookListDetailPresenter_Factory(MembersInjector<BookListDetailPresenter> membersInjector,
                                           Provider<BookApi> bookApiProvider) {
        // Assertions guard the arguments only when they are enabled; otherwise a null provider
        // fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookListDetailPresenter get() {
        // Member injection follows construction because it needs the instance.
        BookListDetailPresenter instance = new BookListDetailPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookListDetailPresenter> create(
            MembersInjector<BookListDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookListDetailPresenter_Factory(membersInjector, bookApiProvider);
    }
}

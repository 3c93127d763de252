/*
 * Dagger factory for BookListPresenter. Each get() constructs a new presenter with a BookApi from
 * the provider, then injects its members before returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListPresenter_Factory implements Factory<BookListPresenter> {
    private final MembersInjector<BookListPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookListPresenter_Factory(MembersInjector<BookListPresenter> membersInjector,
                                     Provider<BookApi> bookApiProvider) {
        // These checks take effect only with assertions enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookListPresenter get() {
        BookListPresenter instance = new BookListPresenter(bookApiProvider.get());
        // Member injection runs after the constructor, since it needs the finished instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two dependencies in a new factory.
     */
    public static Factory<BookListPresenter> create(
            MembersInjector<BookListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookListPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Dagger factory for the generic BookDirectoryPresenter, carrying the view type T through
 * unchanged. On each get() it constructs a new presenter with a BookApi from the provider and then
 * applies member injection before returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.ui.contract.BookDirectoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDirectoryPresenter_Factory<T extends BookDirectoryContract.View> implements Factory<BookDirectoryPresenter<T>> {
    private final MembersInjector<BookDirectoryPresenter<T>> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookDirectoryPresenter_Factory(MembersInjector<BookDirectoryPresenter<T>> membersInjector,
                                          Provider<BookApi> bookApiProvider) {
        // These assertions check the arguments only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookDirectoryPresenter<T> get() {
        // Member injection has to follow construction, since it works on the instance the
        // constructor returns.
        BookDirectoryPresenter<T> instance = new BookDirectoryPresenter<T>(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * The static generic method lets callers get a factory for any view type without naming the
     * factory class's type argument.
     */
    public static <T extends BookDirectoryContract.View> Factory<BookDirectoryPresenter<T>> create(
            MembersInjector<BookDirectoryPresenter<T>> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookDirectoryPresenter_Factory<T>(membersInjector, bookApiProvider);
    }
}

/*
 * Supplies FinishedBooksPresenter objects. Each get call builds a new presenter with a BookApi
 * from the provider and then applies the members injector. create is the static way to obtain a
 * factory with both dependencies.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedBooksPresenter_Factory implements Factory<FinishedBooksPresenter> {
    private final MembersInjector<FinishedBooksPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public FinishedBooksPresenter_Factory(
            MembersInjector<FinishedBooksPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // The dependency checks use assert, which only fires with assertions enabled. Without them
        // a null argument is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public FinishedBooksPresenter get() {
        // The BookApi is fetched from the provider per call rather than once in the constructor.
        FinishedBooksPresenter presenter = new FinishedBooksPresenter(bookApiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<FinishedBooksPresenter> create(
            MembersInjector<FinishedBooksPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new FinishedBooksPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Creates FinishedBooksMorePresenter instances for Dagger. get obtains a BookApi from the
 * provider, passes it to the constructor, and then runs member injection on the new object. The
 * static create method returns a factory bound to the given injector and provider.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedBooksMorePresenter_Factory implements Factory<FinishedBooksMorePresenter> {
    private final MembersInjector<FinishedBooksMorePresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public FinishedBooksMorePresenter_Factory(
            MembersInjector<FinishedBooksMorePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // Java assert statements only check for null when assertions are enabled, so they cannot
        // be relied on at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public FinishedBooksMorePresenter get() {
        // Constructor injection supplies BookApi first, and field or method injection follows in
        // the next line.
        FinishedBooksMorePresenter presenter = new FinishedBooksMorePresenter(bookApiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<FinishedBooksMorePresenter> create(
            MembersInjector<FinishedBooksMorePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new FinishedBooksMorePresenter_Factory(membersInjector, bookApiProvider);
    }
}

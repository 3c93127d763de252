/*
 * Dagger factory that builds AuthorBooksPresenter. get pulls a BookApi from its provider, passes
 * it to the constructor, and lets the members injector fill injectable members before returning.
 * Nothing is cached, so two get calls yield two presenters; create only wraps the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorBooksPresenter_Factory implements Factory<AuthorBooksPresenter> {
    private final MembersInjector<AuthorBooksPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public AuthorBooksPresenter_Factory(
            MembersInjector<AuthorBooksPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // The assert is checked only with -ea, so in a normal run a null provider is not caught
        // until get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AuthorBooksPresenter get() {
        AuthorBooksPresenter instance = new AuthorBooksPresenter(bookApiProvider.get());
        // The constructor runs first, so members injected here are not yet set during
        // construction.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AuthorBooksPresenter> create(
            MembersInjector<AuthorBooksPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new AuthorBooksPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Dagger factory for AuthorPagePresenter. get obtains a BookApi from the provider, constructs the
 * presenter, and then applies the members injector to it. Every get call returns a new instance,
 * and the static create just calls the constructor with the same two arguments.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorPagePresenter_Factory implements Factory<AuthorPagePresenter> {
    private final MembersInjector<AuthorPagePresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public AuthorPagePresenter_Factory(
            MembersInjector<AuthorPagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // Enforced only when assertions are enabled; without -ea a null is kept and fails in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AuthorPagePresenter get() {
        AuthorPagePresenter instance = new AuthorPagePresenter(bookApiProvider.get());
        // Member injection runs after construction, so the constructor cannot rely on injected
        // fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AuthorPagePresenter> create(
            MembersInjector<AuthorPagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new AuthorPagePresenter_Factory(membersInjector, bookApiProvider);
    }
}

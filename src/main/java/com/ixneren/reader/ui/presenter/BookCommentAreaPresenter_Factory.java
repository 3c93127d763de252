/*
 * Dagger factory that produces BookCommentAreaPresenter. get asks the BookApi provider for an
 * instance, builds the presenter with it, and then applies the members injector before returning.
 * No instance is kept, so each get yields a new presenter; create is a static wrapper around the
 * constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCommentAreaPresenter_Factory implements Factory<BookCommentAreaPresenter> {
    private final MembersInjector<BookCommentAreaPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public BookCommentAreaPresenter_Factory(
            MembersInjector<BookCommentAreaPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // Checked only when assertions are enabled; without -ea a null provider is kept and fails
        // in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookCommentAreaPresenter get() {
        BookCommentAreaPresenter instance = new BookCommentAreaPresenter(bookApiProvider.get());
        // Injection happens after the constructor returns, so the constructor cannot use injected
        // members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookCommentAreaPresenter> create(
            MembersInjector<BookCommentAreaPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookCommentAreaPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Dagger factory that builds BookDetailPresenter instances. Each get call takes a BookApi from its
 * provider and constructs a new presenter. It then runs the members injector on that presenter, so
 * field injection always follows the constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
    private final MembersInjector<BookDetailPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookDetailPresenter_Factory(MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // Java assertions run only when enabled, so without them a null argument is stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookDetailPresenter get() {
        BookDetailPresenter instance = new BookDetailPresenter(bookApiProvider.get());
        // Injected fields such as mView's dependencies are filled only after construction, so the
        // constructor must not rely on them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookDetailPresenter> create(MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new BookDetailPresenter_Factory(membersInjector, bookApiProvider);
    }
}

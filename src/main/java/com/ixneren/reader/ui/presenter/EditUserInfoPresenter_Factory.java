/*
 * Builds an EditUserInfoPresenter for Dagger. get() takes a BookApi from the provider, constructs
 * the presenter, and then runs the members injector on it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoPresenter_Factory implements Factory<EditUserInfoPresenter> {
    private final MembersInjector<EditUserInfoPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public EditUserInfoPresenter_Factory(
            MembersInjector<EditUserInfoPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments
        // pass through.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public EditUserInfoPresenter get() {
        // Each call creates a new presenter, with constructor injection before member injection.
        EditUserInfoPresenter instance = new EditUserInfoPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<EditUserInfoPresenter> create(
            MembersInjector<EditUserInfoPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new EditUserInfoPresenter_Factory(membersInjector, bookApiProvider);
    }
}

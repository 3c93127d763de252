/*
 * Dagger factory for ForgetPswdChangePresenter. get takes a BookApi from the provider, constructs
 * the presenter with it, and applies the members injector before returning. The static create
 * method produces a factory from the injector and provider.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPswdChangePresenter_Factory implements Factory<ForgetPswdChangePresenter> {
    private final MembersInjector<ForgetPswdChangePresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public ForgetPswdChangePresenter_Factory(
            MembersInjector<ForgetPswdChangePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // assert only runs with assertions enabled. The checks document the expected non-null
        // arguments but may not enforce them.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public ForgetPswdChangePresenter get() {
        // Although the presenter's bookApi field is final, it is still set here through the
        // constructor, before member injection runs.
        ForgetPswdChangePresenter presenter = new ForgetPswdChangePresenter(bookApiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ForgetPswdChangePresenter> create(
            MembersInjector<ForgetPswdChangePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new ForgetPswdChangePresenter_Factory(membersInjector, bookApiProvider);
    }
}

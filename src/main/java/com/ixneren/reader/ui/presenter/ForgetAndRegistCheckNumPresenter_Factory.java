/*
 * Builds ForgetAndRegistCheckNumPresenter for Dagger. get hands a BookApi from the provider to the
 * constructor, then runs the members injector so injected fields are filled, and returns the
 * presenter. create returns a new factory wired to the given injector and provider.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetAndRegistCheckNumPresenter_Factory implements Factory<ForgetAndRegistCheckNumPresenter> {
    private final MembersInjector<ForgetAndRegistCheckNumPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public ForgetAndRegistCheckNumPresenter_Factory(
            MembersInjector<ForgetAndRegistCheckNumPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // The assert checks are active only when the JVM enables assertions, so a null dependency
        // may otherwise go unnoticed until get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public ForgetAndRegistCheckNumPresenter get() {
        // Every get call returns a new presenter; this factory holds no instance.
        ForgetAndRegistCheckNumPresenter presenter = new ForgetAndRegistCheckNumPresenter(bookApiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ForgetAndRegistCheckNumPresenter> create(
            MembersInjector<ForgetAndRegistCheckNumPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new ForgetAndRegistCheckNumPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Dagger factory for BindMobilPresenter. get obtains a BookApi through mBookApiProvider,
 * constructs the presenter with it, and then runs the members injector on that instance before
 * returning it. Each get call makes a new presenter, and create is a static shortcut to the
 * constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindMobilPresenter_Factory implements Factory<BindMobilPresenter> {
    private final MembersInjector<BindMobilPresenter> membersInjector;

    private final Provider<BookApi> mBookApiProvider;

    public BindMobilPresenter_Factory(
            MembersInjector<BindMobilPresenter> membersInjector, Provider<BookApi> mBookApiProvider) {
        // These asserts are checked only with -ea; otherwise a null passes and fails at the first
        // get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mBookApiProvider != null;
        this.mBookApiProvider = mBookApiProvider;
    }

    @Override
    public BindMobilPresenter get() {
        BindMobilPresenter instance = new BindMobilPresenter(mBookApiProvider.get());
        // Runs after the constructor, so injected fields are unset during construction.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BindMobilPresenter> create(
            MembersInjector<BindMobilPresenter> membersInjector, Provider<BookApi> mBookApiProvider) {
        return new BindMobilPresenter_Factory(membersInjector, mBookApiProvider);
    }
}

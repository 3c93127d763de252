/*
 * Dagger factory that creates AutoSubscribeListPresenter. get takes a BookApi from its provider,
 * passes it to the constructor, and then has the members injector fill the remaining members of
 * the new object. A new presenter is built on each get, and create is a static helper around the
 * constructor.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSubscribeListPresenter_Factory implements Factory<AutoSubscribeListPresenter> {
    private final MembersInjector<AutoSubscribeListPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public AutoSubscribeListPresenter_Factory(
            MembersInjector<AutoSubscribeListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // The assert runs only under -ea; in a normal run a null provider is stored and fails
        // later when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AutoSubscribeListPresenter get() {
        AutoSubscribeListPresenter instance = new AutoSubscribeListPresenter(bookApiProvider.get());
        // Injection follows construction, so injected members are unavailable inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AutoSubscribeListPresenter> create(
            MembersInjector<AutoSubscribeListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new AutoSubscribeListPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Factory that builds FansRanListPresenter. get constructs the presenter with a BookApi from the
 * provider and then applies the members injector. create wraps both dependencies in a new
 * instance.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansRanListPresenter_Factory implements Factory<FansRanListPresenter> {
    private final MembersInjector<FansRanListPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public FansRanListPresenter_Factory(
            MembersInjector<FansRanListPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These asserts guard the dependencies only when the JVM runs with assertions enabled.
        // Otherwise a null is stored silently and fails later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public FansRanListPresenter get() {
        // A fresh presenter is built on each get call, with no caching in this factory.
        FansRanListPresenter presenter = new FansRanListPresenter(bookApiProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<FansRanListPresenter> create(
            MembersInjector<FansRanListPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new FansRanListPresenter_Factory(membersInjector, bookApiProvider);
    }
}

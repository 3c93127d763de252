/*
 * Builds ExploreHistoryPresenter instances for Dagger. get creates a presenter from a BookApi
 * taken from the provider, then runs the members injector on it before returning it. create is the
 * static entry point that pairs both collaborators in a new factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreHistoryPresenter_Factory implements Factory<ExploreHistoryPresenter> {
    private final MembersInjector<ExploreHistoryPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public ExploreHistoryPresenter_Factory(
            MembersInjector<ExploreHistoryPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These null checks are Java assert statements, so they only take effect when assertions
        // are enabled on the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public ExploreHistoryPresenter get() {
        // The provider is asked for a BookApi on every get call, so each presenter gets whatever
        // that binding supplies at that moment.
        ExploreHistoryPresenter presenter = new ExploreHistoryPresenter(bookApiProvider.get());
        // Member injection runs after the constructor, so any injected fields are not yet set
        // while the constructor body runs.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ExploreHistoryPresenter> create(
            MembersInjector<ExploreHistoryPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new ExploreHistoryPresenter_Factory(membersInjector, bookApiProvider);
    }
}

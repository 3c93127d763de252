/*
 * Builds WellChosenPresenter instances for dependency injection. Each get() call makes a new
 * presenter from the BookApi its provider supplies, then hands it to the members injector so field
 * injection runs after the constructor. The static create method only wraps the two collaborators
 * in a new factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WellChosenPresenter_Factory implements Factory<WellChosenPresenter> {
    private final MembersInjector<WellChosenPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;


    public WellChosenPresenter_Factory(MembersInjector<WellChosenPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // These asserts run only when assertions are enabled; otherwise null collaborators are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public WellChosenPresenter get() {
        WellChosenPresenter presenter = new WellChosenPresenter(this.bookApiProvider.get());
        // Injection happens after construction, so injected members are not yet set while the
        // constructor runs.
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<WellChosenPresenter> create(MembersInjector<WellChosenPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new WellChosenPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Dagger factory for ActivityCenterPresenter. get asks the BookApi provider for an instance,
 * constructs the presenter with it, and then runs the members injector on the new object before
 * returning it. create is a static shortcut over the constructor, and each get call builds a fresh
 * presenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityCenterPresenter_Factory implements Factory<ActivityCenterPresenter> {
    private final MembersInjector<ActivityCenterPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public ActivityCenterPresenter_Factory(
            MembersInjector<ActivityCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        // These asserts check only when assertions are enabled with -ea; otherwise a null argument
        // is stored and fails later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public ActivityCenterPresenter get() {
        ActivityCenterPresenter instance = new ActivityCenterPresenter(bookApiProvider.get());
        // Member injection runs after the constructor, so injected fields are still unset while
        // the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActivityCenterPresenter> create(
            MembersInjector<ActivityCenterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new ActivityCenterPresenter_Factory(membersInjector, bookApiProvider);
    }
}

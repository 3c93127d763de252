/*
 * Dagger factory that builds MengXinUserRecommendBooksPresenter. get() creates the presenter with
 * a BookApi from apiProvider, then lets membersInjector fill any injected members. The static
 * create method is the entry point for building the factory.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MengXinUserRecommendBooksPresenter_Factory implements Factory<MengXinUserRecommendBooksPresenter> {
    private final MembersInjector<MengXinUserRecommendBooksPresenter> membersInjector;

    private final Provider<BookApi> apiProvider;

    public MengXinUserRecommendBooksPresenter_Factory(MembersInjector<MengXinUserRecommendBooksPresenter> membersInjector, Provider<BookApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        // The null checks are Java assertions, so they are skipped unless assertions are enabled
        // at runtime.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MengXinUserRecommendBooksPresenter get() {
        // The constructor runs first so that the BookApi is in place before injectMembers touches
        // the object. A new instance is returned on every call.
        MengXinUserRecommendBooksPresenter instance = new MengXinUserRecommendBooksPresenter(apiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MengXinUserRecommendBooksPresenter> create(MembersInjector<MengXinUserRecommendBooksPresenter> membersInjector,
                                                                     Provider<BookApi> apiProvider) {
        return new MengXinUserRecommendBooksPresenter_Factory(membersInjector, apiProvider);
    }
}

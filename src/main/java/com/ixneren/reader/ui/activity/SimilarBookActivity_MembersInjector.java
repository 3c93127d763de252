/*
 * Injects SimilarBookActivity's presenter field. create() pairs the injector for its generic base
 * class, BaseRVActivity of RankingList.Book, with a presenter provider. injectMembers rejects a
 * null instance, runs the base-class injection, and then assigns mPresenter from the provider. The
 * activity's setupActivityComponent triggers this injection.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.ui.presenter.SimilarBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarBookActivity_MembersInjector implements MembersInjector<SimilarBookActivity> {
    private final MembersInjector<BaseRVActivity<RankingList.Book>> supertypeInjector;
    private final Provider<SimilarBookPresenter> mPresenterProvider;

    public SimilarBookActivity_MembersInjector(MembersInjector<BaseRVActivity<RankingList.Book>> supertypeInjector, Provider<SimilarBookPresenter> mPresenterProvider) {
        // These asserts take effect only with JVM assertions on; without them a null is kept and
        // fails later in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SimilarBookActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's fields are injected before mPresenter.
        this.supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SimilarBookActivity> create(MembersInjector<BaseRVActivity<RankingList.Book>> supertypeInjector, Provider<SimilarBookPresenter> mPresenterProvider) {
        return new SimilarBookActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}

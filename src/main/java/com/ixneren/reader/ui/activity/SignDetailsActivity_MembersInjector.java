/*
 * Injects SignDetailsActivity's presenter field. create() builds the injector from the
 * BaseActivity injector and a presenter provider. injectMembers runs the base-class injection
 * first and then sets userSignPresnter, so the base class's fields are filled before this class's
 * own field.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.ui.presenter.UserSignPresnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDetailsActivity_MembersInjector implements MembersInjector<SignDetailsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<UserSignPresnter> userSignPresnterProvider;

    public SignDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<UserSignPresnter> userSignPresnterProvider) {
        // The asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored as is.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert userSignPresnterProvider != null;
        this.userSignPresnterProvider = userSignPresnterProvider;
    }

    @Override
    public void injectMembers(SignDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are injected before the subclass field, so the subclass field is
        // set after them.
        this.supertypeInjector.injectMembers(instance);
        // Each injection calls get() once, so whether activities share a presenter depends on the
        // provider's scope.
        instance.userSignPresnter = userSignPresnterProvider.get();
    }

    public static MembersInjector<SignDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<UserSignPresnter> userSignPresnterProvider) {
        return new SignDetailsActivity_MembersInjector(supertypeInjector, userSignPresnterProvider);
    }
}

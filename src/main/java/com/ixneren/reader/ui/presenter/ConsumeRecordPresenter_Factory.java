/*
 * Builds a ConsumeRecordPresenter for Dagger. get() takes a BookApi from the provider and passes
 * it to the constructor. It then runs the members injector on the new object before returning it.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumeRecordPresenter_Factory implements Factory<ConsumeRecordPresenter> {
    private final MembersInjector<ConsumeRecordPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public ConsumeRecordPresenter_Factory(
            MembersInjector<ConsumeRecordPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored as they are.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookApiProvider != null;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public ConsumeRecordPresenter get() {
        // Each call builds a new presenter, and constructor injection happens before member
        // injection.
        ConsumeRecordPresenter instance = new ConsumeRecordPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ConsumeRecordPresenter> create(
            MembersInjector<ConsumeRecordPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new ConsumeRecordPresenter_Factory(membersInjector, bookApiProvider);
    }
}

/*
 * Keeps an injected BookApi for the registration screen but issues no requests of its own. It only
 * binds an EmptyContract view through RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.EmptyContract;

import javax.inject.Inject;

public class RegistPresenter extends RxPresenter<EmptyContract.View> implements EmptyContract.Presenter<EmptyContract.View> {
    private final String TAG = RegistPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public RegistPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}

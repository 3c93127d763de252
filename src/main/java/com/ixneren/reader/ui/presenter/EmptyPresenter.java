/*
 * A presenter that makes no requests of its own. It holds only the injected BookApi and what
 * RxPresenter supplies, for views built on EmptyContract.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.EmptyContract;

import javax.inject.Inject;

public class EmptyPresenter extends RxPresenter<EmptyContract.View> implements EmptyContract.Presenter<EmptyContract.View> {

    private BookApi bookApi;

    @Inject
    public EmptyPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

}

/*
 * Loads the discover details from BookApi and has DiscoverObserver show them on the view as
 * discover details. The call needs no token or paging.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.DiscoverContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class DiscoverPresenter extends RxPresenter<DiscoverContract.View> implements DiscoverContract
        .Presenter<DiscoverContract.View> {

    private BookApi bookApi;

    @Inject
    public DiscoverPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getDiscover() {
        // The subscription goes to addSubscrebe from RxPresenter. The observer reads mView from
        // this presenter when the data comes back.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getDiscoverDetails(), new DiscoverObserver(this, mView)));
    }

}

/*
 * Loads the discover details from BookApi and has DiscoverMainObserver show them as a banner. The
 * request takes no token and no paging arguments.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.DiscoverMainContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class DiscoverMainPresenter extends RxPresenter<DiscoverMainContract.View> implements DiscoverMainContract.Presenter<DiscoverMainContract.View> {

    private BookApi mBookApi;

    @Inject
    public DiscoverMainPresenter(BookApi bookApi){
        this.mBookApi = bookApi;
    }

    @Override
    public void getBannerData() {
        // This is the same getDiscoverDetails call that DiscoverPresenter makes, but here the
        // result goes to showBanner instead of showDiscoverDetails.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getDiscoverDetails(), new DiscoverMainObserver(this,mView)));
    }
}

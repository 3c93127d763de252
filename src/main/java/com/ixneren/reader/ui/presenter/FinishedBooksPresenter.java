/*
 * Loads the finished-books overview for a category and passes it to the view. BookApi supplies the
 * observable, and RxHelper moves the work to IO with delivery on the main thread. addSubscrebe
 * keeps the resulting subscription. SampleProgressObserver, constructed with mView, supplies every
 * callback except onNext.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.FinishedBooksContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

public class FinishedBooksPresenter extends RxPresenter<FinishedBooksContract.View> implements FinishedBooksContract.Presenter<FinishedBooksContract.View> {
    private BookApi bookApi;

    @Inject
    public FinishedBooksPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getFinishedBooksInfo(int category) {
        // category goes straight to the API with no range check, so an unknown value reaches the
        // server as is.
        Observable<FinishedBookResult> finObs = bookApi.getFinishedBook(category);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(finObs, new SampleProgressObserver<FinishedBookResult>(mView) {
            @Override
            public void onNext(FinishedBookResult finishedBookResult) {
                mView.showFinishedBooksInfo(finishedBookResult);
            }
        }));
    }
}

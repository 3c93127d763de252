/*
 * Requests a list of finished books described by a FinishedBookListBody and shows the result in
 * the view. The call is subscribed on IO and observed on the main thread through RxHelper, and the
 * subscription is registered via addSubscrebe. Progress and error handling come from
 * SampleProgressObserver, built with mView. Only onNext is overridden.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.model.request.FinishedBookListBody;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.FinishedBooksMoreContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

public class FinishedBooksMorePresenter extends RxPresenter<FinishedBooksMoreContract.View> implements FinishedBooksMoreContract.Presenter<FinishedBooksMoreContract.View> {
    private BookApi bookApi;

    @Inject
    public FinishedBooksMorePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBooksList(FinishedBookListBody body) {
        // The body is sent as given, so any filter or page values it carries must already be set
        // by the caller.
        Observable<FinishedBookList> finObs = bookApi.getFinishedBookList(body);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(finObs, new SampleProgressObserver<FinishedBookList>(mView) {
            @Override
            public void onNext(FinishedBookList finishedBookList) {
                // The whole FinishedBookList is passed through without any filtering or merging
                // with earlier pages.
                mView.showBookList(finishedBookList);
            }
        }));
    }
}

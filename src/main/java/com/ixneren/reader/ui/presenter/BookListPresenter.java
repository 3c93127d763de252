/*
 * Requests the full book list from BookApi, with no parameters, and passes each result to the
 * view. The request is registered through addSubscrebe like the other presenters, with the
 * threading handled by RxHelper.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

public class BookListPresenter extends RxPresenter<BookListContract.View> implements BookListContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookList() {
        Observable<BookListResult> observable = bookApi.getBookList();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookListResult>(mView) {
            @Override
            public void onNext(BookListResult bookListResult) {
                // Results are passed on without a null check, so the view must accept whatever the
                // API emits.
                mView.showBookList(bookListResult);
            }
        }));
    }
}

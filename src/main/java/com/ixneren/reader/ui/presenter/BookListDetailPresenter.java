/*
 * Fetches the detail of one book list by its id through BookApi and passes the result to the view.
 * The request is wrapped by RxHelper.subscribeOnIoObserveMain, and the view is reached through
 * SampleProgressObserver.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BookListDetailResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookListDetailContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

/**
 * The view is held in mView by RxPresenter and is set outside this class before getBookListDetail
 * is called.
 */
public class BookListDetailPresenter extends RxPresenter<BookListDetailContract.View> implements BookListDetailContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookListDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookListDetail(String book_list_id) {
        Observable<BookListDetailResult> observable = bookApi.getBookListDetail(book_list_id);
        // The subscription is added through addSubscrebe, so detaching the presenter cancels this
        // request before it can reach a detached view.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookListDetailResult>(mView) {
            @Override
            public void onNext(BookListDetailResult bookListDetailResult) {
                // Each result goes straight to the view, with no null check on either the result
                // or mView.
                mView.showBookListDetail(bookListDetailResult);
            }
        }));
    }
}

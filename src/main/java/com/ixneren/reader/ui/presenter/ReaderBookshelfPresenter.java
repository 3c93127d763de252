/*
 * Requests bookshelf data for a user id from BookApi and passes it to showReaderBookshelf. The
 * call goes through RxHelper.subscribeOnIoObserveMain and is registered with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.ReaderBookshelfData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ReaderBookshelfContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ReaderBookshelfPresenter extends RxPresenter<ReaderBookshelfContract.View> implements ReaderBookshelfContract.Presenter<ReaderBookshelfContract.View> {

    private final String TAG = ReaderBookshelfPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ReaderBookshelfPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReaderBookshelf(long userId) {
        // Only onNext is overridden, so the view hears of successes alone and errors are left to
        // SampleProgressObserver.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getReaderBookshelf(userId), new SampleProgressObserver<ReaderBookshelfData>(mView) {
            @Override
            public void onNext(ReaderBookshelfData data) {
                mView.showReaderBookshelf(data);
            }
        }));
    }
}

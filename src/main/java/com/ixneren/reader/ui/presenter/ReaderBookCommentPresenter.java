/*
 * Loads comment list data for one book from BookApi and shows it through showReaderBookComment.
 * The request is run by RxHelper.subscribeOnIoObserveMain and registered with addSubscrebe;
 * failures get only SampleProgressObserver's handling.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.ReaderBookCommentListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ReaderBookCommentContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ReaderBookCommentPresenter extends RxPresenter<ReaderBookCommentContract.View> implements ReaderBookCommentContract.Presenter<ReaderBookCommentContract.View> {

    private final String TAG = ReaderBookCommentPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ReaderBookCommentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReaderBookComment(long book_id, long since) {
        // book_id and since go to the API unchanged, and this presenter keeps no state between
        // calls, so the caller supplies since each time.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getReaderBookCommentListData(book_id, since), new SampleProgressObserver<ReaderBookCommentListData>(mView) {
            @Override
            public void onNext(ReaderBookCommentListData data) {
                mView.showReaderBookComment(data);
            }
        }));
    }
}

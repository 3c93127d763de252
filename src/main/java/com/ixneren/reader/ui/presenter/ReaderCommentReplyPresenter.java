/*
 * Loads the replies for one comment from BookApi and shows them through showReaderReplyList. The
 * request runs through RxHelper.subscribeOnIoObserveMain and is registered with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.ReaderReplyListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ReaderCommentReplyContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ReaderCommentReplyPresenter extends RxPresenter<ReaderCommentReplyContract.View> implements ReaderCommentReplyContract.Presenter<ReaderCommentReplyContract.View> {

    private final String TAG = ReaderCommentReplyPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ReaderCommentReplyPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReaderCommentReplyList(long commentId, long since) {
        // commentId and since are forwarded unchanged, and the presenter stores neither, so each
        // call must carry its own since. Errors get only SampleProgressObserver's handling.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getReaderReplyListData(commentId, since), new SampleProgressObserver<ReaderReplyListData>(mView) {
            @Override
            public void onNext(ReaderReplyListData data) {
                mView.showReaderReplyList(data);
            }
        }));
    }
}

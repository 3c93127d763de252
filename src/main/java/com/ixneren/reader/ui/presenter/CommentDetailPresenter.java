/*
 * Loads a comment thread and posts replies for the comment detail screen. Both calls go through
 * BookApi, run on the I/O thread with callbacks on the main thread, and are registered with
 * addSubscrebe. The reply takes its token from the caller rather than from ReaderApplication, and
 * getCommentDetail sends no token at all.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.CommentDetail;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.CommentDetailContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class CommentDetailPresenter extends RxPresenter<CommentDetailContract.View> implements CommentDetailContract.Presenter<CommentDetailContract.View> {

    private final String TAG = CommentDetailPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public CommentDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCommentDetail(int direction, int index, String userName, long msgid) {
        // direction, index, userName and msgid are passed through unchanged; this presenter keeps
        // no paging state of its own.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCommentDetail(direction, index, userName, msgid), new SampleProgressObserver<CommentDetail>(mView) {
            @Override
            public void onNext(CommentDetail data) {
                mView.showCommentDetail(data);
            }
        }));
    }

    @Override
    public void replyComment(long commentId, long replyId, String contents, String userName, String token) {
        // In the BookApi call the token comes before userName, the reverse of this method's
        // parameter order.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.replyComment(commentId, replyId, contents, token, userName), new SampleProgressObserver<BaseBean>(mView) {

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told the reply failed; no
                // retry is attempted.
                super.onError(e);
                mView.replyFail();
            }

            @Override
            public void onNext(BaseBean data) {
                mView.replySuccess();
            }
        }));
    }
}

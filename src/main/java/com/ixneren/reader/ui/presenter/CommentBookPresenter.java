package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.FansCommentBgResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.CommentBookContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class CommentBookPresenter extends RxPresenter<CommentBookContract.View> implements CommentBookContract.Presenter<CommentBookContract.View> {

    private final String TAG = CommentBookPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public CommentBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * The description goes as the content and the user's token before the title. The score is sent as a string,
     * e.g. 4 becomes "4".
     */
    @Override
    public void postComment(long bookId, String commentTitle, String commentDesc, int score) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postComment(bookId, commentDesc, ReaderApplication.getInstance().getToken(), commentTitle, score + ""), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean data) {
                // Success is reported for any delivered response, with no check of its content.
                mView.commentSuccess();
            }
        }));
    }

    @Override
    public void getFansCommentBg(long bookId) {
        // The stored app token is used here. The view gets the result unchecked, even when it is
        // null.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getFansCommentBg(bookId, ReaderApplication.getInstance().getToken()), new SampleProgressObserver<FansCommentBgResult>(mView) {
            @Override
            public void onNext(FansCommentBgResult data) {
                mView.showFansCommentBg(data);
            }
        }));
    }
}

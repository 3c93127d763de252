package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ReaderReplyListData;

/**
 * Presenter and view sides of the reader comment reply screen.
 */
public interface ReaderCommentReplyContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Asks for the replies to commentId, starting from since; the answer goes to
         * showReaderReplyList.
         */
        void getReaderCommentReplyList(long commentId, long since);
    }

    interface View extends BaseContract.BaseView {
        void showReaderReplyList(ReaderReplyListData data);
    }
}

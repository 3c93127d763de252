package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ReaderBookCommentListData;

/**
 * Presenter and view sides of the reader book comment screen.
 */
public interface ReaderBookCommentContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Asks for the comments of book_id, starting from since; the answer goes to
         * showReaderBookComment.
         */
        void getReaderBookComment(long book_id, long since);
    }

    interface View extends BaseContract.BaseView {
        void showReaderBookComment(ReaderBookCommentListData data);
    }
}

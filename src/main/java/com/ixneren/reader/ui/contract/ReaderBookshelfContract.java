package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ReaderBookshelfData;

/**
 * Presenter and view sides of the reader bookshelf screen.
 */
public interface ReaderBookshelfContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the bookshelf of userId; the view receives it in showReaderBookshelf.
         */
        void getReaderBookshelf(long userId);
    }

    interface View extends BaseContract.BaseView {
        void showReaderBookshelf(ReaderBookshelfData data);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookDirectoryList;

/**
 * Presenter and view sides of the book directory screen.
 */
public interface BookDirectoryContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * book_id is a long here; other screens take book ids as a String or an int.
         */
        void getBookDirectory(long book_id);
    }

    interface View extends BaseContract.BaseView {
        void showBookDirectory(BookDirectoryList result);
    }
}

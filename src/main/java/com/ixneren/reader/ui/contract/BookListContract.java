package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookListResult;

/**
 * Presenter and view sides of the book list screen.
 */
public interface BookListContract {

    /**
     * Presenter is bound to this View; getBookList takes no paging or filter input.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookList();
    }

    interface View extends BaseContract.BaseView {
        void showBookList(BookListResult result);
    }
}

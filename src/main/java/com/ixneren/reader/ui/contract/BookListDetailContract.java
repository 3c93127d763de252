package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookListDetailResult;

/**
 * Presenter and view sides of the book list detail screen.
 */
public interface BookListDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The list id is a String; its result is delivered to showBookListDetail.
         */
        void getBookListDetail(String book_list_id);
    }

    interface View extends BaseContract.BaseView {
        void showBookListDetail(BookListDetailResult result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.CategoryBookList;

import java.util.Map;

/**
 * Presenter and view sides of the book room two level screen.
 */
public interface BookRoomTwoLevelContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Filters go in params as string key/value pairs; the result arrives as a
         * CategoryBookList.
         */
        void getBookList(Map<String, String> params);
    }

    interface View extends BaseContract.BaseView {
        void showBookList(CategoryBookList result);
    }
}

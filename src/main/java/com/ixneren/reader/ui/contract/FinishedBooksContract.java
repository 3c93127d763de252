package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.FinishedBookResult;

/**
 * Presenter and view sides of the finished books screen.
 */
public interface FinishedBooksContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * category is an int code; each call delivers one FinishedBookResult.
         */
        void getFinishedBooksInfo(int category);
    }

    interface View extends BaseContract.BaseView {
        void showFinishedBooksInfo(FinishedBookResult bean);
    }
}

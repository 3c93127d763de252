/*
 * A finished-books list request whose parameters travel in one FinishedBookListBody, paired with
 * the view callback showBookList that receives a FinishedBookList.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.model.request.FinishedBookListBody;

/**
 * Presenter and view sides of the finished books more screen.
 */
public interface FinishedBooksMoreContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBooksList(FinishedBookListBody body);
    }

    interface View extends BaseContract.BaseView {
        void showBookList(FinishedBookList bookList);
    }
}

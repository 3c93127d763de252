package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AuthorBooksData;

/**
 * Presenter and view sides of the author books screen.
 */
public interface AuthorBooksContract {

    /**
     * The type argument stays open; authorId is a long here but a String on the author page.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getAuthorBooks(long authorId);
    }

    interface View extends BaseContract.BaseView {
        void showAuthorBooks(AuthorBooksData booksData);
    }
}

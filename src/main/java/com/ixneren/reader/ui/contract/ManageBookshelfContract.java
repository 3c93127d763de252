/*
 * Loads BookShelf entities from the greenDAO bean package and deletes one by bind_bookid, with the
 * view told through an argument-less callback.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

import java.util.List;

import test.greenDAO.bean.BookShelf;

public interface ManageBookshelfContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookshelf();
        void deleteBookshelf(String bind_bookid);
    }

    interface View extends BaseContract.BaseView {
        void showBookshelf(List<BookShelf> data);
        void onFinishdeleteBookshelf();
    }
}

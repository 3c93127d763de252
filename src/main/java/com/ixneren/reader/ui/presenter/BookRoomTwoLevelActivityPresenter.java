/*
 * Holds the BookApi injected at construction for the two-level book room activity. Its
 * getLocalNodeList override has an empty body, so calling it sends no request and reaches no view
 * callback.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.ui.contract.BookRoomTwoLevelActivityContract;

import javax.inject.Inject;

public class BookRoomTwoLevelActivityPresenter extends RxPresenter<BookRoomTwoLevelActivityContract.View> implements BookRoomTwoLevelActivityContract.Presenter<BookRoomTwoLevelActivityContract.View> {

    private static String TAG = "BookRoomTwoLevelPresenter";

    private BookApi bookApi;
    private CategoryBookList mCategoryBookList;
    @Inject
    public BookRoomTwoLevelActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getLocalNodeList() {
    }
}

/*
 * Fetches the books for a second-level book room category and shows them. The caller builds the
 * options map. getBookList passes that map unchanged to BookApi's getBookRoomTwoLevelList and
 * gives the resulting CategoryBookList straight to showBookList on the view. No state is kept
 * between calls, so each call stands alone.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookRoomTwoLevelContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.Map;

import javax.inject.Inject;

public class BookRoomTwoLevelPresenter extends RxPresenter<BookRoomTwoLevelContract.View> implements BookRoomTwoLevelContract.Presenter<BookRoomTwoLevelContract.View> {

    private static String TAG = "BookRoomTwoLevelPresenter";

    private BookApi bookApi;
    private CategoryBookList mCategoryBookList;
    @Inject
    public BookRoomTwoLevelPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookList(Map<String, String> options) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookRoomTwoLevelList(options), new SampleProgressObserver<CategoryBookList>(mView) {
            @Override
            public void onNext(CategoryBookList categoryBookList) {
                mView.showBookList(categoryBookList);
            }
        }));
    }
}

/*
 * Loads the book list for the month payment second-level page. getBookList forwards the caller's
 * parameter map unchanged to BookApi, runs the request on an IO thread, and gives the
 * CategoryBookList to the view on the main thread. It reuses the BookRoomTwoLevelContract
 * interfaces.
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

/**
 * 包月二级页面管理
 */

public class MonthPaymentTwoLevelPresenter extends RxPresenter<BookRoomTwoLevelContract.View> implements BookRoomTwoLevelContract.Presenter<BookRoomTwoLevelContract.View>{

    private static String TAG = "BookRoomTwoLevelPresenter";
    private BookApi bookApi;

    private CategoryBookList mCategoryBookList;

    @Inject
    public MonthPaymentTwoLevelPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    @Override
    public void getBookList(Map<String, String> params) {


        // Nothing is added to params here, so the caller must already have put every key the
        // request needs into the map. The result reaches mView without a null check.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMonthPaymentTwoLevelList(params), new SampleProgressObserver<CategoryBookList>(mView) {
            @Override
            public void onNext(CategoryBookList o) {
                mView.showBookList(o);

            }
        }));
    }
}

/*
 * Loads the monthly-payment book store listing through BookApi and passes each response unchanged
 * to showVerticalRecommendList.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookStoreMonthPaymentContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class BookStoreMonthPaymentPresenter extends RxPresenter<BookStoreMonthPaymentContract.View> implements BookStoreMonthPaymentContract.Presenter<BookStoreMonthPaymentContract.View> {

    private BookApi bookApi;

    @Inject
    public BookStoreMonthPaymentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * The contract's one-argument form always starts from offset 0L by delegating to the
     * two-argument overload below.
     */
    @Override
    public void getVerticalRecommendList(int p) {
        getVerticalRecommendList(p, 0L);

    }

    /**
     * Both p and offset are forwarded to getMonthPaymentBookStore. For example,
     * getVerticalRecommendList(2) requests with p 2 and offset 0, and the result goes to the view
     * as is.
     */
    public void getVerticalRecommendList(int p, long offset) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMonthPaymentBookStore(p, offset),new SampleProgressObserver<MonthPaymentBookStoreData>(mView) {
            @Override
            public void onNext(MonthPaymentBookStoreData monthPaymentBookStoreData) {
                mView.showVerticalRecommendList(monthPaymentBookStoreData);
            }
        }));
    }
}

/*
 * Fetches month payment data. getMonthPayment calls BookApi with no arguments and runs the request
 * through RxHelper on an IO thread. The MonthPaymentData is then handed to the view's
 * getMonthPaymentData method on the main thread.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MonthPaymentData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MonthPaymentContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MonthPaymentPresenter extends RxPresenter<MonthPaymentContract.View> implements MonthPaymentContract.Presenter<MonthPaymentContract.View>{

    private static final String TAG = BookDetailPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public MonthPaymentPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }


    @Override
    public void getMonthPayment() {

        // The request is registered through addSubscrebe. The result is cast to the view contract
        // and delivered without checks, so mView must be non-null when it arrives.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMonthPaymentData(), new SampleProgressObserver<MonthPaymentData>(mView) {
            @Override
            public void onNext(MonthPaymentData bean) {

                ((MonthPaymentContract.View) mView).getMonthPaymentData(bean);
            }
        }));

    }
}

/*
 * Fetches the TodayFreeResult for a given id from BookApi and hands it to the view's
 * showTodayFree; the request and its observer go to RxHelper.subscribeOnIoObserveMain, and the
 * returned subscription is registered with addSubscrebe from RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.TodayFreeResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.TodayFreeContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

/**
 * 今日免费
 */
public class TodayFreePresenter extends RxPresenter<TodayFreeContract.View> implements TodayFreeContract.Presenter<TodayFreeContract.View> {

    private final String TAG = TodayFreePresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public TodayFreePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getTodayFree(int id) {
        // The observer is built with mView and overrides only onNext, so errors are left entirely
        // to SampleProgressObserver's own handling.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getTodayFree(id), new SampleProgressObserver<TodayFreeResult>(mView) {
            @Override
            public void onNext(TodayFreeResult todayFreeResult) {
                mView.showTodayFree(todayFreeResult);
            }
        }));
    }
}

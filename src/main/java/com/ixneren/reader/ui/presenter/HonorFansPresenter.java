/*
 * Fetches the fans' honor data for a book and passes it to the view. Each request sends the
 * bookId, the year and the current user token read from the application object. It runs on an IO
 * thread and reports on the main thread through a progress-aware observer.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.HonorFansResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.HonorFansContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class HonorFansPresenter extends RxPresenter<HonorFansContract.View> implements HonorFansContract.Presenter {

    private BookApi bookApi;

    @Inject
    public HonorFansPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    @Override
    public void getFansHonor(String bookId, int year, int week) {
        // The token is read again on each call, so a login or logout between calls changes what is
        // sent.
        String token = ReaderApplication.getInstance().getToken();
        RxHelper.subscribeOnIoObserveMain(bookApi.getFansHonor(bookId, year, token), new SampleProgressObserver<HonorFansResult>(mView){
            @Override
            public void onNext(HonorFansResult honorFansResult) {
                mView.showFansHonor(honorFansResult);
            }
        });
    }

}

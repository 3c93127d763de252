/*
 * Asks BookApi for one page of consume records using the application's current token, and sends
 * the result to the view through ConsumeRecordObserver.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.ConsumeRecordContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ConsumeRecordPresenter extends RxPresenter<ConsumeRecordContract.View>
        implements ConsumeRecordContract.Presenter<ConsumeRecordContract.View> {

    private final String TAG = ConsumeRecordPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public ConsumeRecordPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getConsumeRecord(int page, int size) {
        // The token is read on every call, so each page request uses whatever token
        // ReaderApplication holds at that moment.
        String token = ReaderApplication.getInstance().getToken();
        // The subscription goes to addSubscrebe from RxPresenter, and the observer sends the
        // result to mView.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getConsumeRecord(token, page, size),
                new ConsumeRecordObserver(this, mView)));
    }

}

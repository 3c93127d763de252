/*
 * Fetches interaction list data for a user id from BookApi and passes it to
 * showReaderInteractionList. The request runs through RxHelper.subscribeOnIoObserveMain and is
 * registered with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.InteractionListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ReaderInteractionListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ReaderInterationListPresenter extends RxPresenter<ReaderInteractionListContract.View> implements ReaderInteractionListContract.Presenter<ReaderInteractionListContract.View> {

    private final String TAG = ReaderInterationListPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ReaderInterationListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReaderInteractionLIst(long userId) {
        // userId is sent unchanged and nothing is stored on the presenter. No view method is
        // called here for a failed request, which gets only SampleProgressObserver's error
        // handling.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getInteractionListData(userId), new SampleProgressObserver<InteractionListData>(mView) {
            @Override
            public void onNext(InteractionListData data) {
                mView.showReaderInteractionList(data);
            }
        }));
    }
}

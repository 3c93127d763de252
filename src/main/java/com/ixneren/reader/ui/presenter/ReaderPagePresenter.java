/*
 * Fetches the reader page data for a given cid from BookApi and hands it to the attached view.
 * RxHelper runs the request on an IO thread and delivers it on the main thread. The subscription
 * is registered through addSubscrebe so that RxPresenter holds it along with the view it manages.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ReaderPageContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class ReaderPagePresenter extends RxPresenter<ReaderPageContract.View> implements ReaderPageContract.Presenter<ReaderPageContract.View> {
    private final String TAG = ReaderPagePresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ReaderPagePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReaderPageData(String cid) {
        // The cid goes to the API unchanged. The observer is built with mView, so progress and
        // error display come from SampleProgressObserver. onNext only forwards the page data to
        // showReaderPage.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getReaderPageData(cid),
                new SampleProgressObserver<ReaderPageData>(mView) {
                    @Override
                    public void onNext(ReaderPageData pageData) {
                        mView.showReaderPage(pageData);
                    }
                }));
    }
}

/*
 * Loads one page of books through getJingXuanList and shows it in the view. The page number is
 * passed straight to BookApi. The request runs on an IO thread and the result reaches
 * showJingxuanBooks on the main thread. The subscription is tracked by the base presenter through
 * addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.JingxuanBooksData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.JingxuanBooksContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class JingxuanBooksPresenter extends RxPresenter<JingxuanBooksContract.View> implements JingxuanBooksContract.Presenter<JingxuanBooksContract.View> {
    private final String TAG = JingxuanBooksPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public JingxuanBooksPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getJingxuanBooks(int page) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getJingXuanList(page), new SampleProgressObserver<JingxuanBooksData>(mView) {
            @Override
            public void onNext(JingxuanBooksData jingxuanBooksData) {
                // Only the requested page is passed on; nothing is kept here between calls.
                mView.showJingxuanBooks(jingxuanBooksData);
            }
        }));
    }
}

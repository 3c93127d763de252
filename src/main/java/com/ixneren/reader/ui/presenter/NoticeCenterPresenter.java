/*
 * Loads the notice list. getNoticeList requests notices from BookApi and shows the lists nested
 * inside the result's data field.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.NoticeListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.NoticeCenterContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class NoticeCenterPresenter extends RxPresenter<NoticeCenterContract.View>
        implements NoticeCenterContract.Presenter {

    private BookApi bookApi;
    @Inject
    public NoticeCenterPresenter(BookApi bookApi) { this.bookApi = bookApi;}


    @Override
    public void getNoticeList() {
        this.addSubscrebe(RxHelper.subscribeOnIoObserveMain(this.bookApi.getNoticeList()
                , new SampleProgressObserver<NoticeListResult>() {
                    @Override
                    public void onNext(NoticeListResult result) {
                        // The code dereferences result.data and then its lists directly. The view
                        // receives only that inner list, not the wrapping result.
                        mView.showNoticeList(result.data.lists);
                    }
                }));

    }

    @Override
    public void getBookStoreHorn() {

    }
}

/*
 * Loads one message's detail. getMessageDetail passes both identifiers straight to
 * BookApi.getMyMessageDetail and hands the whole result to the view's showMessageDetail.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyMessageDetailResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyMessageDetailContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyMessageDetailPresenter extends RxPresenter<MyMessageDetailContract.View>
        implements MyMessageDetailContract.Presenter {


    private BookApi bookApi;

    @Inject
    public MyMessageDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMessageDetail(String msgId, String noticeId) {
        // No token is read here, unlike the coupon and kits presenters, so the request depends
        // only on msgId and noticeId. The view given to the observer is whatever mView holds when
        // this call is made.
        this.addSubscrebe(RxHelper.subscribeOnIoObserveMain(this.bookApi.getMyMessageDetail(msgId, noticeId)
                , new SampleProgressObserver<MyMessageDetailResult>(mView) {
                    @Override
                    public void onNext(MyMessageDetailResult detail) {
                        mView.showMessageDetail(detail);
                    }
                }));
    }
}

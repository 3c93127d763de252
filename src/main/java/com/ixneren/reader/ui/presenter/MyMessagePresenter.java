/*
 * Drives a message-list screen with two independent requests through one BookApi. getMessageList
 * loads a page of messages for a category and shows the result. sendReadMessageDetail calls the
 * same detail endpoint as MyMessageDetailPresenter but shows nothing.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyMessageDetailResult;
import com.ixneren.reader.model.MyMessageListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyMessageContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyMessagePresenter extends RxPresenter<MyMessageContract.View>
        implements MyMessageContract.Presenter {


    private BookApi bookApi;

    @Inject
    public MyMessagePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMessageList(int page, String category) {
        // Page and category are forwarded unchanged, and the whole MyMessageListResult reaches
        // showMessageList.
        this.addSubscrebe(RxHelper.subscribeOnIoObserveMain(this.bookApi.getMyMessageList(page, category)
                ,new SampleProgressObserver<MyMessageListResult>(mView){
                    @Override
                    public void onNext(MyMessageListResult data) {
                        mView.showMessageList(data);
                    }
                }));
    }

    @Override
    public void sendReadMessageDetail(String msgId, String noticeId) {
        // The view is still passed to the observer, but the onNext below discards the detail. This
        // call therefore shows no result of its own.
        this.addSubscrebe(RxHelper.subscribeOnIoObserveMain(this.bookApi.getMyMessageDetail(msgId, noticeId)
                , new SampleProgressObserver<MyMessageDetailResult>(mView) {
                    @Override
                    public void onNext(MyMessageDetailResult detail) {
                    }
                }));
    }
}

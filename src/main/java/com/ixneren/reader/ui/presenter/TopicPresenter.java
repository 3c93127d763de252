/*
 * Loads the TopicListResult from BookApi.getTopicList, which takes no arguments, and passes it to
 * the view's showTopicList; the call is wrapped by RxHelper.subscribeOnIoObserveMain and tracked
 * through addSubscrebe inherited from RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.TopicContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

/**
 * 题材
 */
public class TopicPresenter extends RxPresenter<TopicContract.View> implements TopicContract.Presenter<TopicContract.View>  {

    private final String TAG = TopicPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public TopicPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getTopicList() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getTopicList(),
                new SampleProgressObserver<TopicListResult>(mView) {
                    @Override
                    public void onNext(TopicListResult topicListResult) {
                        mView.showTopicList(topicListResult);
                    }
                }));
    }
}

/*
 * Loads the reward area data for a book and a count from BookApi and shows it in the view.
 * RxHelper subscribes to the request on an IO thread and observes it on the main thread. The
 * subscription is handed to RxPresenter through addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RewardAreaData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.RewardAreaContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class RewardAreaPresenter extends RxPresenter<RewardAreaContract.View> implements RewardAreaContract.Presenter<RewardAreaContract.View> {
    private final String TAG = RewardAreaPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public RewardAreaPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRewardAreaData(long bookId, long count) {
        // bookId and count go to the API unchanged. onNext only forwards the data to showReward,
        // while SampleProgressObserver handles progress and errors.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRewardAreaData(bookId, count),
                new SampleProgressObserver<RewardAreaData>(mView) {
                    @Override
                    public void onNext(RewardAreaData data) {
                        mView.showReward(data);
                    }
                }));
    }

}

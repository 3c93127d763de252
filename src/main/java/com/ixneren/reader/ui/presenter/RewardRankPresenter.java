/*
 * Fetches one page of a book's reward ranking from BookApi and passes it to the view. bookId,
 * type, pageNo and pageSize are forwarded unchanged, so the caller keeps the paging state.
 * RxHelper sets up IO and main-thread scheduling, and addSubscrebe registers the subscription with
 * RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RewardRankResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.RewardRankContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class RewardRankPresenter extends RxPresenter<RewardRankContract.View> implements RewardRankContract.Presenter<RewardRankContract.View> {
    private final String TAG = RewardRankPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public RewardRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRewardRank(long bookId, int type, int pageNo, int pageSize) {
        // Each call starts a new request. onNext shows the result as it is, and
        // SampleProgressObserver, built with mView, handles progress and error display.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRewardRank(bookId, type, pageNo, pageSize),
                new SampleProgressObserver<RewardRankResult>(mView) {
                    @Override
                    public void onNext(RewardRankResult result) {
                        mView.showRewardRank(result);
                    }
                }));
    }

}

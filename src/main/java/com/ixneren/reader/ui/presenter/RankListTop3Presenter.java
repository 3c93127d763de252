/*
 * Requests the RankingListTop3 data from BookApi with no parameters. It runs the request through
 * RxHelper.subscribeOnIoObserveMain, registers it with addSubscrebe and passes the result to
 * showRankingListTop3 on the view.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RankingListTop3;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.RankListTop3Contract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class RankListTop3Presenter extends RxPresenter<RankListTop3Contract.View> implements RankListTop3Contract.Presenter<RankListTop3Contract.View> {
    private static String TAG = "RankListTop3Presenter";
    private BookApi bookApi;

    @Inject
    public RankListTop3Presenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRankListTop3() {
        // Errors are handled by SampleProgressObserver alone, and only successful results reach
        // the view.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRankingListTop3(), new SampleProgressObserver<RankingListTop3>(mView) {
            @Override
            public void onNext(RankingListTop3 results) {
                mView.showRankingListTop3(results);
            }
        }));

    }
}

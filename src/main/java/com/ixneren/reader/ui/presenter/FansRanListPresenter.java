/*
 * Fetches one page of fan ranking data for an id and shows it in the view. The BookApi observable
 * is passed to RxHelper.subscribeOnIoObserveMain, and the returned subscription is registered
 * through addSubscrebe from RxPresenter. The SampleProgressObserver subclass only overrides
 * onNext; its other callbacks come from that base class, which is constructed with the view.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.FansRankListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.FansRankListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

public class FansRanListPresenter extends RxPresenter<FansRankListContract.View> implements FansRankListContract.Presenter<FansRankListContract.View> {
    private final String TAG = FansRanListPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public FansRanListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getFansRankList(long id, int page) {
        // id and page are forwarded unchanged, and no paging state is kept here, so the caller
        // must track which page comes next.
        Observable<FansRankListData> fansObs = bookApi.getFansRankListData(id, page);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(fansObs, new SampleProgressObserver<FansRankListData>(mView) {
            @Override
            public void onNext(FansRankListData fansRankListData) {
                mView.showFansRankingList(fansRankListData);
            }
        }));
    }
}

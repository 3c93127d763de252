/*
 * Presenter for the similar-book view. getBookList sends a fixed set of ranking-list query values
 * to getRankingList and passes the RankingList it emits to showBookList on mView, with the
 * subscription registered through addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.SimilarBookContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SimilarBookPresenter extends RxPresenter<SimilarBookContract.View> implements SimilarBookContract.Presenter<SimilarBookContract.View> {
    private BookApi bookApi;
    private static String TAG = "RankListPresenter";
    private int count = 0;

    @Inject
    public SimilarBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookList(String id) {
        // The four query values are constants: type 1, site 2, time 2 and page 1 are sent on every
        // call, so repeated calls request the same first page.
        Map<String, Integer> map = new HashMap<>();
        map.put("type", 1);
        map.put("site", 2);
        map.put("time", 2);
        map.put("page", 1);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRankingList(map), new SampleProgressObserver<RankingList>(mView) {
            @Override
            public void onNext(RankingList rankingList) {
                mView.showBookList(rankingList);
            }
        }));
    }
}

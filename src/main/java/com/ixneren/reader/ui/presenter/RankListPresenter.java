/*
 * Loads one page of a ranking list from BookApi and passes it to the view through showRankingList.
 * The filter arguments become query parameters, and sentinel values leave the optional filters
 * out; the request runs through RxHelper.subscribeOnIoObserveMain and is registered with
 * addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.RankListContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RankListPresenter extends RxPresenter<RankListContract.View> implements RankListContract.Presenter<RankListContract.View> {
    private static String TAG = "RankListPresenter";
    private BookApi bookApi;

    @Inject
    public RankListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * @param site     -1 sends no site filter
     * @param pageNum  榜单页码
     * @param category -1 or 0 sends no category filter
     */
    @Override
    public void getRankList(int pattern, int site, int selectedDate, int pageNum, int category) {
        // type, time and page are always sent. For example, getRankList(1, -1, 2, 3, 0) yields
        // {type=1, time=2, page=3}, with neither site nor category_1.
        Map<String, Integer> map = new HashMap<>();
        map.put("type", pattern);
        if (site != -1) {
            map.put("site", site);
        }
        map.put("time", selectedDate);
        map.put("page", pageNum);
        if (category != -1 && category != 0) {
            map.put("category_1", category);
        }
        // Only onNext is overridden, so errors fall to SampleProgressObserver's own handling.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRankingList(map), new SampleProgressObserver<RankingList>(mView) {
            @Override
            public void onNext(RankingList results) {
                mView.showRankingList(results);
            }
        }));
    }
}

/*
 * Each request runs on an IO thread and delivers its result on the main thread, is registered
 * through addSubscrebe, and hands its answer to mView. The page request and the label request
 * share one observer type, so both end in showVerticalRecommendList; the horn request has its own
 * error path.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.BookStoreHornResult;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.WellChosenContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter for the featured store page: page 0 loads the page itself, later pages load the
 * label lists under it, in the way DiscoverRecommendPresenter does.
 */
public class WellChosenPresenter extends RxPresenter<WellChosenContract.View> implements WellChosenContract.Presenter<WellChosenContract.View> {

    private BookApi bookApi;

    @Inject
    public WellChosenPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getVerticalRecommendList(String client, int page, long date, int type, String sex, String key) {
        // client is always sent and sex only when given; for example, page 0 with type 1 and sex
        // "man" sends client, sex=man and type=1.
        HashMap<String, String> options = new HashMap<>();
        options.put("client", client);
        if (sex != null) {
            options.put("sex", sex);
        }
        if (page == 0) {
            options.put("type", "" + type);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getWellChosen(options), new WellChosenObserver()));
        } else {
            options.put("page", "" + page);
            // Later pages always ask for type 2, whatever type was passed: page 3 with key "k"
            // sends client, sex, page=3, type=2 and key=k.
            options.put("type", "2");
            if (key != null) {
                options.put("key", key);
            }
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getWellChosenLabel(options), new WellChosenObserver()));
        }
    }

    @Override
    public void getHotSearch() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getHotSearch(), new SampleProgressObserver<HotSearchResult>() {
            @Override
            public void onNext(HotSearchResult result) {
                mView.showHotSearch(result);
            }
        }));
    }

    @Override
    public void getBookStoreHorn() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookStoreHorn(), new SampleProgressObserver<BookStoreHornResult>() {
            @Override
            public void onNext(BookStoreHornResult result) {
                mView.showBookStoreHorn(result);
            }

            // A failed horn request goes to its own view callback instead of the default error
            // handling.
            @Override
            protected void onError(ApiException e) {
                mView.showBookStoreError();
            }
        }));
    }

    private class WellChosenObserver extends SampleProgressObserver<WellChosenData> {

        /**
         * Hands the observer the view that is attached when the request starts; a new observer is
         * made for each request.
         */
        WellChosenObserver() {
            super(mView);
        }

        @Override
        public void onNext(WellChosenData data) {
            mView.showVerticalRecommendList(data);
        }
    }
}

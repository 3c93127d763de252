/*
 * Presenter for the search screen: each of its three methods starts one BookApi request, registers
 * the subscription with addSubscrebe from RxPresenter, and forwards the emitted model to a
 * matching show method on mView. The methods share only the injected bookApi and the attached
 * view, so they can be called in any order. A view must be attached before a result arrives,
 * because each onNext calls mView directly.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.SearchAutoCmpData;
import com.ixneren.reader.model.SearchHotWordsData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.SearchContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter<SearchContract.View> {
    private final String TAG = SearchPresenter.class.getSimpleName();
    /**
     * Set once by the injecting constructor; every request method reads it.
     */
    private BookApi bookApi;

    @Inject
    public SearchPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotWordList() {
        // The map step passes each HotSearchResult through unchanged, so the observer receives
        // exactly what getHotSearch emits.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getHotSearch()
                        .map(result -> result)
                , new SampleProgressObserver<HotSearchResult>(mView) {
                    @Override
                    public void onNext(HotSearchResult searchResult) {
                        mView.showHotWordList(searchResult);
                    }
                }));
    }

    @Override
    public void getAutoCompleteList(String str) {
        // Threading is set here inline: the request runs on the io scheduler and onNext runs on
        // the Android main thread, where the view can be touched. The str argument goes to
        // getSearchAutoCmpData unchanged.
        Subscription rxSubscription = bookApi.getSearchAutoCmpData(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SampleProgressObserver<SearchAutoCmpData>(mView) {
                    @Override
                    public void onNext(SearchAutoCmpData searchAutoCmpData) {
                        mView.showAutoCompleteList(searchAutoCmpData);
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSearchResultList(String str) {
        // Same io-to-main-thread chain as getAutoCompleteList; the emitted SearchHotWordsData is
        // handed to showSearchResultList.
        Subscription rxSubscription = bookApi.getSearchHotWordsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SampleProgressObserver<SearchHotWordsData>(mView) {
                    @Override
                    public void onNext(SearchHotWordsData searchHotWordsData) {
                        mView.showSearchResultList(searchHotWordsData);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}

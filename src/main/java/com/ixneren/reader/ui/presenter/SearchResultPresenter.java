/*
 * Presenter for search results. getSearchResultList picks one of two BookApi endpoints by its type
 * argument and sends either SearchResult to the same showSearchResultList on mView. The caller's
 * parameter map is passed to the endpoint as given, and the subscription is registered through
 * addSubscrebe inherited from RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.SearchResultContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.Map;

import javax.inject.Inject;

public class SearchResultPresenter extends RxPresenter<SearchResultContract.View>
        implements SearchResultContract.Presenter<SearchResultContract.View> {
    private final String TAG = SearchResultPresenter.class.getSimpleName();
    private BookApi bookApi;

    /**
     * Values for getSearchResultList's type argument: TYPE_SEARCH selects getSearchResult,
     * TYPE_RELATE selects getRecommendSearchResult.
     */
    public final static int TYPE_SEARCH = 0;
    public final static int TYPE_RELATE = 1;

    @Inject
    public SearchResultPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSearchResultList(Map<String, String> stringStringMap, int type) {
        // A type other than 0 or 1 matches no case, so no request starts and the view receives
        // nothing; for example, type 2 returns silently.
        switch (type) {
            case TYPE_SEARCH:
                addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSearchResult(stringStringMap)
                        , new SampleProgressObserver<SearchResult>(mView) {
                            @Override
                            public void onNext(SearchResult searchResult) {
                                mView.showSearchResultList(searchResult);
                            }
                        }));
                break;
            case TYPE_RELATE:
                addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getRecommendSearchResult(stringStringMap)
                        , new SampleProgressObserver<SearchResult>(mView) {
                            @Override
                            public void onNext(SearchResult searchResult) {
                                mView.showSearchResultList(searchResult);
                            }
                        }));
                break;
        }
    }
}

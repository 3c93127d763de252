/*
 * The search result presenter takes query parameters as a string map plus an int type, and the
 * view receives the matches as one SearchResult.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.SearchResult;

import java.util.Map;

/**
 * Presenter and view sides of the search result screen.
 */
public interface SearchResultContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSearchResultList(Map<String, String> stringStringMap, int type);
    }

    interface View extends BaseContract.BaseView {
        void showSearchResultList(SearchResult searchResult);
    }
}

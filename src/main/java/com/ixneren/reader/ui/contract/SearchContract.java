/*
 * The search screen has three requests, hot words, autocomplete for a typed string and search
 * results for a string, and the view has a separate callback for each.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.SearchAutoCmpData;
import com.ixneren.reader.model.SearchHotWordsData;

/**
 * Presenter and view sides of the search screen.
 */
public interface SearchContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHotWordList();
        void getAutoCompleteList(String str);
        void getSearchResultList(String str);
    }

    interface View extends BaseContract.BaseView {
        /**
         * The result types are easy to swap by mistake: hot words arrive as HotSearchResult, while
         * search results arrive as SearchHotWordsData.
         */
        void showHotWordList(HotSearchResult hotSearchResult);
        void showAutoCompleteList(SearchAutoCmpData searchAutoCmpData);
        void showSearchResultList(SearchHotWordsData searchHotWordsData);
    }
}

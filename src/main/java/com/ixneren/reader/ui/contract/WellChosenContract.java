/*
 * Feeds the well-chosen store page: a filtered recommend list request, hot searches and a store
 * horn, each with a matching view callback, plus an argument-less showBookStoreError.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookStoreHornResult;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.WellChosenData;

public interface WellChosenContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getVerticalRecommendList(String client, int page, long date, int type, String sex, String key);
        void getHotSearch();
        void getBookStoreHorn();
    }

    interface View extends BaseContract.BaseView{

        void showVerticalRecommendList(WellChosenData result);
        void showHotSearch(HotSearchResult result);
        void showBookStoreHorn(BookStoreHornResult result);
        void showBookStoreError();
    }
}

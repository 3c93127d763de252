package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RankingList;

/**
 * Presenter and view sides of the similar book screen.
 */
public interface SimilarBookContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the books for id; the view receives them as a RankingList.
         */
        void getBookList(String id);
    }

    interface View extends BaseContract.BaseView {
        void showBookList(RankingList rankingList);
    }
}

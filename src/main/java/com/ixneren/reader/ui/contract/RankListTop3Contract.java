package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RankingListTop3;

/**
 * Presenter and view sides of the rank list top3 screen.
 */
public interface RankListTop3Contract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Asks for the rank list top3; the view receives the answer in showRankingListTop3.
         */
        void getRankListTop3();
    }

    interface View extends BaseContract.BaseView {
        void showRankingListTop3(RankingListTop3 rankingListTop3);
    }
}

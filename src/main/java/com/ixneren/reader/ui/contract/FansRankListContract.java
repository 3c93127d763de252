package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.FansRankListData;

/**
 * Presenter and view sides of the fans rank list screen.
 */
public interface FansRankListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes an id and a page number; each call yields one FansRankListData.
         */
        void getFansRankList(long id, int page);
    }

    interface View extends BaseContract.BaseView {
        void showFansRankingList(FansRankListData rankListData);
    }
}

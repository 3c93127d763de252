/*
 * The ranking list's single query takes pattern, site, selected date, page number and category as
 * plain ints, and showRankingList answers it with a RankingList.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RankingList;

/**
 * Presenter and view sides of the rank list screen.
 */
public interface RankListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRankList(int pattern, int site, int selectedDate, int pageNum, int category);
    }

    interface View extends BaseContract.BaseView {
        void showRankingList(RankingList rankingList);
    }
}

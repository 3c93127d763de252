/*
 * Pages a book's reward ranking by type, page number and page size, and delivers each page to the
 * view as a RewardRankResult through showRewardRank.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RewardRankResult;

/**
 * Presenter and view sides of the reward rank screen.
 */
public interface RewardRankContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRewardRank(long bookId, int type, int pageNo, int pageSize);
    }

    interface View extends BaseContract.BaseView {
        void showRewardRank(RewardRankResult rewardRankResult);
    }
}

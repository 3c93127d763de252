package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RewardAreaData;

/**
 * Presenter and view sides of the reward area screen.
 */
public interface RewardAreaContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Asks for the reward area of bookId with count; the answer goes to showReward.
         */
        void getRewardAreaData(long bookId, long count);
    }

    interface View extends BaseContract.BaseView {
        void showReward(RewardAreaData result);
    }
}

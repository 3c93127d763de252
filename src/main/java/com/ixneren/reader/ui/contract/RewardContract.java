/*
 * Reward contract with a presenter bound to its View: it loads reward info for a book and places
 * an order by batch id, pay type, gold, coupon and number.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.model.RewardInfoResult;

public interface RewardContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getMyRewardInfo(String bookId);
        void order(int batchid, int payType, int gold,long couponId,int number);

    }

    interface View extends BaseContract.BaseView {

        void showMyRewardInfo(RewardInfoResult result);

        void showOrderResult(OrderInfoResult result);

    }
}

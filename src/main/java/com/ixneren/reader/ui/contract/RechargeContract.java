/*
 * Loads the recharge present-coupon config, returned as CommonConfigData, and places an order by
 * group id, pay type, coupon id and two flags, whose OrderInfoResult goes to showThirdPayView.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.OrderInfoResult;

public interface RechargeContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void  getRechargePresentCoupon();

        void order(int groupid, int payType,String presentCouponId,long isSubsBuy,int isFastRecharge);
    }

    interface View extends BaseContract.BaseView {

        void showRechargePresentCoupon(CommonConfigData result);
        void showThirdPayView(OrderInfoResult result);

    }
}

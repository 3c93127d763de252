package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyCouponListData;

/**
 * Presenter and view sides of the my coupon list screen.
 */
public interface MyCouponListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Paged by page number; each page arrives as one MyCouponListData.
         */
        void getMyCouponList(int page);
    }

    interface View extends BaseContract.BaseView {
        void showMyCouponList(MyCouponListData result);
    }
}

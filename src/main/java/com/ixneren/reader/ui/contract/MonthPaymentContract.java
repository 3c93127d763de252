package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

/**
 * Presenter and view sides of the month payment screen.
 */
public interface MonthPaymentContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMonthPayment();
    }

    interface View extends BaseContract.BaseView {
    }
}

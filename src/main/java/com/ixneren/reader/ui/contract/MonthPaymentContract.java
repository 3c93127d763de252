package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MonthPaymentData;

/**
 * Presenter and view sides of the month payment screen.
 */
public interface MonthPaymentContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMonthPayment();
    }

    interface View extends BaseContract.BaseView {
        /**
         * Despite its get prefix, this is the view callback that receives loaded data.
         */
        void getMonthPaymentData(MonthPaymentData data);
    }
}

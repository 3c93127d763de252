/*
 * Links a presenter that requests a vertical recommend list sized by pageSize with a view that
 * shows the resulting MonthPaymentBookStoreData.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MonthPaymentBookStoreData;

public interface BookStoreMonthPaymentContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getVerticalRecommendList(int pageSize);
    }

    interface View extends BaseContract.BaseView{

        void showVerticalRecommendList(MonthPaymentBookStoreData result);
    }
}

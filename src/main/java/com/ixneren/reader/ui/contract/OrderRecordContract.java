/*
 * Pages order records: the presenter takes a current page and a page size, and the view receives
 * each page as an OrderRecordResult.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.OrderRecordResult;

/**
 * Presenter and view sides of the order record screen.
 */
public interface OrderRecordContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderRecord(int currentPage,int pagesize);
    }

    interface View extends BaseContract.BaseView {
        void showOrderRecord(OrderRecordResult orderRecordResult);
    }
}

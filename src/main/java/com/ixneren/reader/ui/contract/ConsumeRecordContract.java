/*
 * Requests one page of consumption records by page number and pageSize and hands the view a
 * ConsumeRecordResult.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ConsumeRecordResult;

public interface ConsumeRecordContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void  getConsumeRecord(int page,int pageSize);
    }

    interface View extends BaseContract.BaseView{
        void showConsumeRecord(ConsumeRecordResult result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyKitsHistoryResult;

import java.util.List;

/**
 * Presenter and view sides of the my kits history screen.
 */
public interface MyKitsHistoryContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getUsedList();
    }

    interface View extends BaseContract.BaseView {
        /**
         * Receives the DataBean list itself rather than the whole MyKitsHistoryResult.
         */
        void showUsedList(List<MyKitsHistoryResult.DataBean> list);
    }
}

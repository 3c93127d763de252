package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.TodayFreeResult;

/**
 * Presenter and view sides of the today free screen.
 */
public interface TodayFreeContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the today free list for id; the answer goes to showTodayFree.
         */
        void getTodayFree(int id);
    }

    interface View extends BaseContract.BaseView {
        void showTodayFree(TodayFreeResult bean);
    }
}

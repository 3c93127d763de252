package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyLotteryListData;

/**
 * Presenter and view sides of the my lottery list screen.
 */
public interface MyLotteryListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * pageIndex pages the list; status is passed as a String, not a number.
         */
        void getMyRaffleList(int pageIndex, String status);
    }

    interface View extends BaseContract.BaseView {
        void showMyRaffleList(MyLotteryListData result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AcountInfoResult;

/**
 * Presenter and view sides of the my account screen.
 */
public interface MyAccountContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Every call answers through showUserInfo, whatever the type.
         */
        void getUserInfo(int type);
    }

    interface View extends BaseContract.BaseView {
        void showUserInfo(AcountInfoResult result);
    }
}

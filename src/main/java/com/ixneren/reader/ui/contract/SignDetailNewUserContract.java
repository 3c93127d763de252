package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.NewUserSignResult;

/**
 * Presenter and view sides of the sign detail new user screen.
 */
public interface SignDetailNewUserContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * getSignData answers through showSignData, and getSignAward through showSignAwardData.
         */
        void getSignData();
        void getSignAward(String userTask);
    }

    interface View extends BaseContract.BaseView {
        void showSignData(NewUserSignResult result);
        void showSignAwardData(BaseBean result);
    }
}

/*
 * Smallest user contract: the presenter fetches account info by an int user id and the view shows
 * the AcountInfoResult.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AcountInfoResult;

public interface UserCenterContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getUserInfo(int userId);
    }

    interface View extends BaseContract.BaseView{
        void showUserInfo(AcountInfoResult result);
    }
}

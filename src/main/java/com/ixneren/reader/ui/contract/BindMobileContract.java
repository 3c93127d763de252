/*
 * Declares the mobile-binding exchange: the presenter asks for a verification code, commits a
 * mobile plus code and fetches account info, and the view has one result callback for each of
 * those requests.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BindMobileResult;
import com.ixneren.reader.model.RegistSmsData;

public interface BindMobileContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void commitBindInfo(String mobile,String code);
        void getVerificationCode(String phone, String relating);
        void getUserInfo( int userId);
    }

    interface View extends BaseContract.BaseView{
        void showVerficationInfo(RegistSmsData result);
        void showBindMobileInfo(BindMobileResult result);
        void showUserInfo(AcountInfoResult result);
    }
}

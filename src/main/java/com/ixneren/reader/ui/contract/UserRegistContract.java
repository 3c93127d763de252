/*
 * The registration screen's contract: the presenter asks for an SMS code for a mobile number, then
 * registers with the number, the code and a password, and the view hears whether the code came and
 * gets the signed-in user.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;

/**
 * Presenter and view sides of the user regist screen.
 */
public interface UserRegistContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSms(String mobile);
        void getInfoRegist(String mobile, String Smscode, String password);
    }

    interface View extends BaseContract.BaseView {
        void getSmsFail();
        void getSmsSuccess(RegistSmsData result);
        void registSuccess(UserLoginModel result);
    }
}

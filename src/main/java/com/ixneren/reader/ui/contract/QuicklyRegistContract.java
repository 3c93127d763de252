/*
 * Quick registration contract: the presenter checks a phone number and code, and registers with a
 * password, its repeat and an invite code; the view receives the check, a UserLoginModel on
 * success, or a Throwable.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.model.UserLoginModel;

public interface QuicklyRegistContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void checkRegistNum(String phoneNum, String code,int type);

        void getInfoRegist(String pswd, String repeatPswd, String inviteCode);

    }

    interface View extends BaseContract.BaseView {

        void checkCodeResult(PhoneNumCheckResult result);
        void registSuccess(UserLoginModel userInfo);
        void smsOnError(Throwable e);

    }
}

/*
 * Password reset contract: the presenter checks a number and code, and changes the password given
 * the number, code and new password; the view gets the check result, an error or the change
 * result.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ForgetPswdResult;
import com.ixneren.reader.model.PhoneNumCheckResult;

public interface ForgetPswdContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void checkForgetNum(String phoneNum, String code,int type);

        void changePswd(String phoneNum, String code,String newPswd);

    }

    interface View extends BaseContract.BaseView {

        void smsSuccData(PhoneNumCheckResult result);
        /**
         * Errors arrive here as a plain Throwable, not as ApiException.
         */
        void smsChangeOnError(Throwable e);
        void changeResultData(ForgetPswdResult result);
    }
}

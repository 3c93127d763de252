/*
 * Checks a phone number against a code and an int type, giving the view either a
 * PhoneNumCheckResult or, through a separate callback, an ApiException.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.PhoneNumCheckResult;

public interface ForgetAndRegistCheckNumContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void checkRegistNum(String phoneNum, String code,int type);

    }

    interface View extends BaseContract.BaseView {

        void checkResult(PhoneNumCheckResult result);
        void checkLoginOnEer(ApiException e);
    }
}

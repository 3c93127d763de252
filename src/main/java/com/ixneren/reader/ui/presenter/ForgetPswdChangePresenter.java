/*
 * Handles the two network steps of a password reset. checkForgetNum verifies a phone number,
 * optionally with a graphic auth code. changePswd submits the new password together with an auth
 * code and the phone number. Both run on IO with main-thread delivery via RxHelper and are
 * registered through addSubscrebe. changePswd reports through SampleProgressObserver, while
 * checkForgetNum reports to smsSuccData or smsChangeOnError.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.ForgetPswdResult;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.observer.MyObserver;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ForgetPswdContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ForgetPswdChangePresenter extends RxPresenter<ForgetPswdContract.View> implements ForgetPswdContract.Presenter<ForgetPswdContract.View> {
    /**
     * final, so the API set by the constructor cannot be replaced later.
     */
    private final BookApi bookApi;

    @Inject
    public ForgetPswdChangePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void changePswd(String newPwd, String phone, String authCode) {
        Map<String, Object> checkNumMap = new HashMap<>();
        // app_key is a fixed constant. The other three entries come straight from the arguments,
        // without any checking for empty values.
        checkNumMap.put("app_key", "YOUR_APP_KEY");
        checkNumMap.put("auth_code", authCode);
        checkNumMap.put("mobile", phone);
        checkNumMap.put("password", newPwd);
        Observable<ForgetPswdResult> changeObs = bookApi.changePswdRequest(checkNumMap);
        // SampleProgressObserver, built with the view, handles progress and errors. Only the
        // result is passed on here.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(changeObs, new SampleProgressObserver<ForgetPswdResult>(mView) {
            @Override
            public void onNext(ForgetPswdResult forgetPswdResult) {
                mView.changeResultData(forgetPswdResult);
            }
        }));
    }

    @Override
    public void checkForgetNum(String number, String authCode, int type) {
        Map<String, Object> checkNumMap = new HashMap<>();
        // The auth code key is sent only when authCode is neither null nor empty; type is always
        // sent.
        if (!TextUtils.isEmpty(authCode)) {
            checkNumMap.put("graph_auth_code", authCode);
        }
        checkNumMap.put("type", type);
        Observable<PhoneNumCheckResult> logObs = bookApi.checkPhoneNum(number, checkNumMap);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(logObs, new MyObserver<PhoneNumCheckResult>() {
            @Override
            public void onCompleted() {

            }

            // This ApiException overload is left empty.
            @Override
            protected void onError(ApiException e) {

            }

            // Overriding onError(Throwable) replaces MyObserver's own handling of that callback.
            // Failures that arrive here go straight to smsChangeOnError as raw Throwables.
            @Override
            public void onError(Throwable e) {
                mView.smsChangeOnError(e);
            }

            @Override
            public void onNext(PhoneNumCheckResult phoneNumCheckResult) {
                mView.smsSuccData(phoneNumCheckResult);
            }
        }));

    }

}

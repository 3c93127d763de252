/*
 * Checks a phone number with the server before registration or recovery, optionally attaching a
 * graphic auth code and always a type. checkRegistNum builds a parameter map, calls
 * BookApi.checkPhoneNum, and subscribes on IO with main-thread delivery through RxHelper. The
 * subscription is registered via addSubscrebe. Success goes to checkResult, and ApiException
 * failures go to checkLoginOnEer.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.observer.MyObserver;
import com.ixneren.reader.ui.contract.ForgetAndRegistCheckNumContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ForgetAndRegistCheckNumPresenter extends RxPresenter<ForgetAndRegistCheckNumContract.View> implements ForgetAndRegistCheckNumContract.Presenter<ForgetAndRegistCheckNumContract.View> {

    private BookApi bookApi;

    @Inject
    public ForgetAndRegistCheckNumPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void checkRegistNum(String num, String authCode, int type) {
        // Extra request parameters sent alongside the number, which is passed separately.
        Map<String, Object> checkNumMap = new HashMap<>();
        // TextUtils.isEmpty is true for both null and a zero-length string. In either case the
        // graph_auth_code key is left out entirely, and only type is sent.
        if (!TextUtils.isEmpty(authCode)) {
            checkNumMap.put("graph_auth_code", authCode);
        }
        // type is always included. Its meaning is decided by the caller, and the same check is
        // used for different flows.
        checkNumMap.put("type", type);
        Observable<PhoneNumCheckResult> logObs = bookApi.checkPhoneNum(num, checkNumMap);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(logObs, new MyObserver<PhoneNumCheckResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(PhoneNumCheckResult phoneNumCheckResult) {
                // Unlike the error path, this callback does not check mView for null first.
                mView.checkResult(phoneNumCheckResult);
            }

            @Override
            protected void onError(ApiException e) {
                // The null check skips the error callback when no view is attached.
                if(mView!=null) {
                    mView.checkLoginOnEer(e);
                }
            }
        }));

    }
}

/*
 * Handles the mobile-binding screen's three requests, each subscribed through
 * RxHelper.subscribeOnIoObserveMain and registered with addSubscrebe. getVerificationCode passes
 * mobile and sign to getSmsCode and shows the RegistSmsData. commitBindInfo sends the number, the
 * code and the current token to getBindMobileInfo. getUserInfo loads AcountInfoResult for a uid.
 * None of the methods calls another, so the view decides their order; for example, commitBindInfo
 * can run before any code has been requested.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BindMobileResult;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BindMobileContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class BindMobilPresenter extends RxPresenter<BindMobileContract.View> implements BindMobileContract.Presenter<BindMobileContract.View> {

    private BookApi mBookApi;

    @Inject
    public BindMobilPresenter(BookApi mBookApi) {
        this.mBookApi = mBookApi;
    }

    @Override
    public void getVerificationCode(String mobile, String sign) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getSmsCode(mobile, sign),
                new SampleProgressObserver<RegistSmsData>(mView) {
                    @Override
                    public void onNext(RegistSmsData registSmsData) {
                        mView.showVerficationInfo(registSmsData);
                    }
                }
        ));
    }

    @Override
    public void commitBindInfo(String phoneNumber, String verificationCode) {
        // The token is read at call time, and this request alone carries it; getVerificationCode
        // and getUserInfo send no token.
        String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getBindMobileInfo(phoneNumber, verificationCode, token),
                new SampleProgressObserver<BindMobileResult>(mView) {
                    @Override
                    public void onNext(BindMobileResult mBindMobileResult) {
                        mView.showBindMobileInfo(mBindMobileResult);
                    }
                }
        ));
    }

    @Override
    public void getUserInfo(int uid) {
        // The uid is passed unchanged; no token goes with this request.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getAcountInfo(uid),
                new SampleProgressObserver<AcountInfoResult>(mView) {
                    @Override
                    public void onNext(AcountInfoResult acountInfoResult) {
                        mView.showUserInfo(acountInfoResult);
                    }
                }));
    }

}

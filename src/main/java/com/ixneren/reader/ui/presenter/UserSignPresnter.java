/*
 * Runs three sign-related BookApi requests: loading the UserSignBean, claiming an award for a
 * sign_id, and fetching FillClickData for a day. Each call reads the token from ReaderApplication
 * when invoked, wraps the request with RxHelper.subscribeOnIoObserveMain, registers it through
 * addSubscrebe and forwards the result to a matching view method.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.FillClickData;
import com.ixneren.reader.model.GetSignAwardBean;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.UserSignContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class UserSignPresnter extends RxPresenter<UserSignContract.View> implements UserSignContract.Presenter<UserSignContract.View> {
    private BookApi bookApi;
    @Inject
    public UserSignPresnter(BookApi api){
        this.bookApi = api;
    }
    @Override
    public void getSignData() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getServerSignData(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<UserSignBean>(mView) {
            @Override
            public void onNext(UserSignBean data) {
                mView.getSignData(data);
            }
        }));
    }

    @Override
    public void getSignAward(String sign_id) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSignAwardData(ReaderApplication.getInstance().getToken(),sign_id), new SampleProgressObserver<GetSignAwardBean>(mView) {
            @Override
            public void onNext(GetSignAwardBean data) {
                mView.getSignAwardData(data);
            }
        }));
    }

    @Override
    public void getFillClick(String sign_day, int type, int sign_cycle, int index) {
        // The token sits third, between type and sign_cycle, matching the parameter order of
        // getFillClickData.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getFillClickData(sign_day,type,ReaderApplication.getInstance().getToken(),sign_cycle,index),new SampleProgressObserver<FillClickData>(mView){
            @Override
            public void onNext(FillClickData data) {
                mView.getFillClickData(data);
            }

            // Only this request overrides the ApiException hook, handing the error to
            // signErrorCodeData; since super is not called, the base observer's handling of
            // ApiException does not run here.
            @Override
            protected void onError(ApiException e) {
                mView.signErrorCodeData(e);
            }
        }));
    }
}

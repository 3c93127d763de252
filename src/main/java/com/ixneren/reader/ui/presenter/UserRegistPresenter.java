/*
 * Drives phone registration in two steps against BookApi: requesting an SMS code for a mobile
 * number, then submitting the registration with that code and a password. Each request is wrapped
 * with RxHelper.subscribeOnIoObserveMain, registered through addSubscrebe and answered through the
 * view; the SMS step reports both success and failure, while registration reports success through
 * registSuccess.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.UserRegistBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.UserRegistContract;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class UserRegistPresenter extends RxPresenter<UserRegistContract.View> implements UserRegistContract.Presenter<UserRegistContract.View> {
    private BookApi bookApi;
    @Inject
    public UserRegistPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSms(String mobile) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSms(mobile), new SampleProgressObserver<RegistSmsData>(mView) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's error handling still happens,
                // and the view then also receives its dedicated getSmsFail callback.
                super.onError(e);
                mView.getSmsFail();
            }

            @Override
            public void onNext(RegistSmsData registSmsData) {
                mView.getSmsSuccess(registSmsData);
            }
        }));
    }

    @Override
    public void getInfoRegist(String mobile, String Smscode, String password) {
        // The request body carries the mobile number, SMS code and password as given, a fixed
        // app_key, nick_name_auto and _filter_data both set to 1, and device_flag and merchant
        // read from the application through DeviceUtils and ChannelUtils.
        UserRegistBean registBean = new UserRegistBean();
        registBean.app_key = "YOUR_APP_KEY";
        registBean.mobile = mobile;
        registBean.nick_name_auto = 1;
        registBean.auth_code = Smscode;
        registBean.password = password;
        registBean.device_flag = DeviceUtils.getDeviceFlag(ReaderApplication.getInstance());
        registBean.merchant = ChannelUtils.getMerchant(ReaderApplication.getInstance());
        registBean._filter_data =1;
        //执行注册
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUserRegist(registBean), new SampleProgressObserver<UserLoginModel>(mView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(UserLoginModel loginModel) {
                mView.registSuccess(loginModel);
            }
        }));
    }
}

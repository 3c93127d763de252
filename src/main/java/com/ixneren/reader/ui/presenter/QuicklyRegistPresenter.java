/*
 * Sends the two requests of a quick phone registration screen to BookApi and reports their
 * outcomes to the view. checkRegistNum checks a mobile number, and getInfoRegist posts a
 * registration record. Both run through RxHelper.subscribeOnIoObserveMain, are registered with
 * addSubscrebe and call back into mView, so a view must be attached before either method is
 * called. A successful registration gets its cps block filled from ChannelUtils before the view
 * sees it.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.UserRegistBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.QuicklyRegistContract;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.LogUtils;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class QuicklyRegistPresenter extends RxPresenter<QuicklyRegistContract.View> implements QuicklyRegistContract.Presenter<QuicklyRegistContract.View> {

    private BookApi bookApi;

    @Inject
    public QuicklyRegistPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void checkRegistNum(String mobile, String graphAuthCode, int type) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either value leaves graph_auth_code
        // out of the request, while type is always sent.
        if (!TextUtils.isEmpty(graphAuthCode)){
            params.put("graph_auth_code", graphAuthCode);
        }
        params.put("type", type);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.checkPhoneNum(mobile,params),
                new SampleProgressObserver<PhoneNumCheckResult>(mView) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, then smsOnError lets the
                        // view react to the failed check.
                        super.onError(t);
                        mView.smsOnError(t);
                    }

                    @Override
                    public void onNext(PhoneNumCheckResult response) {
                        mView.checkCodeResult(response);
                    }
                }));
    }

    /**
     * 即刻注册的接口获取
     */
    @Override
    public void getInfoRegist(String phone_num, String passcode, String pwd) {
        // A new record is built on each call; nick_name_auto and _filter_data are always 1, and
        // the arguments are copied in without checks.
        UserRegistBean info = new UserRegistBean();
        info.app_key = "YOUR_APP_KEY";
        info.mobile = phone_num;
        info.nick_name_auto = 1;
        info.auth_code = passcode;
        info.password = pwd;
        String device_flag = DeviceUtils.getDeviceFlag(ReaderApplication.getInstance());
        info.device_flag = device_flag;
        String merchant = ChannelUtils.getMerchant(ReaderApplication.getInstance());
        info.merchant = merchant;
        info._filter_data = 1;
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUserRegist(info), new SampleProgressObserver<UserLoginModel>(mView) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed registration gets only the base handling plus this log line, and no
                // view callback follows.
                LogUtils.e("register error---------" + t.toString());
            }

            @Override
            public void onNext(UserLoginModel results) {
                // Creating an empty cps when the server omits it keeps the writes below from
                // throwing, though results.data itself must still be non-null.
                if (results.data.cps == null) results.data.cps = new UserLoginModel.Cps();
                results.data.cps.cps_source = ChannelUtils.getChannelCode();
                // cps_opid is the merchant when a channel exists, otherwise the string "0".
                if (ChannelUtils.hasChannel()) {
                    results.data.cps.cps_opid = ChannelUtils.getMerchant(ReaderApplication.getInstance());
                } else {
                    results.data.cps.cps_opid = "0";
                }
                mView.registSuccess(results);
            }
        }));
    }
}

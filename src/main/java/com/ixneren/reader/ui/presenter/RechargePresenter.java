/*
 * Drives the recharge screen: it loads the coupon configuration shown with the recharge options
 * and places payment orders. The configuration is cached in the static
 * MainActivity.sCommonConfigData, so a request goes out only while that field is null. An order
 * picks one of two BookApi calls by platform, records the platform under PAY_TYPE in
 * ConfigPreferences, and reports the result or error to the view on the main thread.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.contract.RechargeContract;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter<RechargeContract.View> {
    private final String TAG = RechargePresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public RechargePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRechargePresentCoupon() {
        // A cached config is shown right away, with no request and no progress display.
        if (MainActivity.sCommonConfigData != null) {
            mView.showRechargePresentCoupon(MainActivity.sCommonConfigData);
        } else {
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCommonConfig(),
                    new SampleProgressObserver<CommonConfigData>(mView) {
                        @Override
                        public void onNext(CommonConfigData data) {
                            // Storing the response in the shared static field lets later calls,
                            // and any other code that reads it, skip the request.
                            MainActivity.sCommonConfigData = data;
                            mView.showRechargePresentCoupon(data);
                        }
                    }));
        }
    }

    @Override
    public void order(final int platform, int type, String totalAmount, long bookId, int count) {
        Observable<OrderInfoResult> orderObb = null;
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("access_token", ReaderApplication.getInstance().getToken());
        // Platform 5 sends a consume request with code MONTHLY, the given count and a fixed unit,
        // and it ignores type and totalAmount. Every other platform sends an order that carries
        // platform, type, total amount, count and app_id as strings.
        if (platform == 5) {
            map.put("code", "MONTHLY");
            map.put("count", count + "");
            map.put("unit", "2");
            orderObb = bookApi.consumeByKB(map);
        } else {
            map.put("platform", platform + "");
            map.put("type", type + "");
            map.put("total_amount", totalAmount + "");
            map.put("count", count + "");
            map.put("app_id", "YOUR_APP_ID");
            orderObb = bookApi.order(map);
        }
        // 保存支付渠道
        ConfigPreferences.getInstance().putInt("PAY_TYPE", platform);
        // PAY_TYPE is written before the request is subscribed, so it holds the new platform even
        // if the order later fails.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(orderObb,
                new SampleProgressObserver<OrderInfoResult>(mView) {
                    @Override
                    protected void onError(ApiException e) {
                        // For platform 5 the error goes straight to the view's showError and skips
                        // the base observer's handling. All other platforms keep the default
                        // handling.
                        if (platform == 5) {
                            mView.showError(e);
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(OrderInfoResult result) {
                        // Both branches report success through showThirdPayView, including consume
                        // results from platform 5.
                        mView.showThirdPayView(result);
                    }
                }));
    }
}

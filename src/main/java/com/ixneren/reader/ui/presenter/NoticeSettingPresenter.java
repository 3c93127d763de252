/*
 * Loads and saves the user's push-notification time window through BookApi and hands each server
 * reply to the view. Both methods build a string parameter map with an app key and the
 * application's access token. Each registers the resulting subscription with the base presenter
 * through addSubscrebe and calls the view from the observer's onNext.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.PushTimeResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.NoticeSettingContract;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NoticeSettingPresenter extends RxPresenter<NoticeSettingContract.View>
        implements NoticeSettingContract.Presenter {
    private BookApi mBookApi;
    @Inject
    public NoticeSettingPresenter(BookApi bookApi) {
        this.mBookApi = bookApi;
    }

    @Override
    public void getPushTime() {
        // Without a login no request is sent and the view is never called, so the view must not
        // wait for showPushTime.
        if(!ReaderApplication.getInstance().isLogined())return;
        Map<String,String> map = new HashMap<>(2);
        map.put("app_key", "YOUR_APP_KEY");
        map.put("access_token",ReaderApplication.getInstance().getToken());
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getPushTime(map),new SampleProgressObserver<PushTimeResult>() {
            @Override
            public void onNext(PushTimeResult pushTimeResult) {
                mView.showPushTime(pushTimeResult);
            }
        }));
    }

    @Override
    public void sendPushTime(int status, int start_time ,int end_time) {
        // A map key holds one value, so the later put of "status" wins and the request carries
        // status as decimal text; for example, 1 becomes "1". The start and end hours go through
        // TimeUtils.formatHour.
        Map<String,String> map = new HashMap<>(5);
        map.put("status",TimeUtils.formatHour(start_time));
        map.put("status",status+"");
        map.put("start_time",TimeUtils.formatHour(start_time));
        map.put("end_time",TimeUtils.formatHour(end_time));
        map.put("app_key","YOUR_APP_KEY");
        map.put("access_token",ReaderApplication.getInstance().getToken());
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.setPushTime(map),new SampleProgressObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.showSetResult(baseBean);
            }
        }));

    }
}

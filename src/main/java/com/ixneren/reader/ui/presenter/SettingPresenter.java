/*
 * Presenter for the settings view with a single request. It builds a parameter map from the app
 * key and the current login token, sends it to getAutoSubscribeList, and passes the
 * AutoSubscribeListResult to showAutoSubsribeList on mView.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.SettingContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter<SettingContract.View> {
    private BookApi bookApi;
    @Inject
    public SettingPresenter(BookApi bookApi) {
        this.bookApi=bookApi;
    }

    @Override
    public void getAutoSubscribeList(){
        // A new map is built on each call with exactly two entries, and the access_token is read
        // from ReaderApplication at that moment, so a token change between calls is picked up.
        Map<String,String> map=new HashMap<>();
        map.put("app_key","YOUR_APP_KEY");
        map.put("access_token", ReaderApplication.getInstance().getToken());
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAutoSubscribeList(map),new SampleProgressObserver<AutoSubscribeListResult>(mView) {
            @Override
            public void onNext(AutoSubscribeListResult listResult) {
                mView.showAutoSubsribeList(listResult);
            }
        }));
    }
}

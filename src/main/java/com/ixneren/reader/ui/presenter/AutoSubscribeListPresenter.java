/*
 * Lists and changes a user's automatic subscription settings. getAutoSubscribeList builds a form
 * map of app key, current token and page number and gives the AutoSubscribeListResult to
 * showAutoSubsribeList. getSetAutoScibe adds the same two credentials to the caller's map, sends
 * it through getSetAutoOrder, and reports the BaseBean to onSetAutoScribe. Each method registers
 * its subscription with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.AutoSubscribeListContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AutoSubscribeListPresenter extends RxPresenter<AutoSubscribeListContract.View> implements AutoSubscribeListContract.Presenter<AutoSubscribeListContract.View> {

    private BookApi bookApi;

    @Inject
    public AutoSubscribeListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getAutoSubscribeList(int page) {
        // The map is a raw type, so any key or value type compiles; all three entries put here are
        // strings.
        Map params = new HashMap();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("access_token", ReaderApplication.getInstance().getToken());
        // The page is sent as text, so page 2 becomes "2".
        params.put("page", page + "");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAutoSubscribeList(params), new SampleProgressObserver<AutoSubscribeListResult>(mView) {
            @Override
            public void onNext(AutoSubscribeListResult resultModel) {
                mView.showAutoSubsribeList(resultModel);
            }
        }));
    }

    @Override
    public void getSetAutoScibe(Map<String, String> map) {
        // Writes into the caller's map, so the map must be mutable and keeps these entries
        // afterwards; any access_token or app_key already present is overwritten.
        map.put("access_token", ReaderApplication.getInstance().getToken());
        map.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSetAutoOrder(map), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.onSetAutoScribe(baseBean);
            }
        }));
    }

}

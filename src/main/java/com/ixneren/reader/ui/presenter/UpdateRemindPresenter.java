/*
 * Handles two update-reminder requests against BookApi: fetching a page of UpdateRemindBooks at an
 * offset and removing the reminder for one book. Both read the access token from ReaderApplication
 * at call time, wrap the request with RxHelper.subscribeOnIoObserveMain, register it through
 * addSubscrebe and forward the response to a matching view callback.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.UpdateRemindContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UpdateRemindPresenter extends RxPresenter<UpdateRemindContract.View> implements UpdateRemindContract.Presenter<UpdateRemindContract.View> {

    private BookApi mBookAPi;
    @Inject
    public UpdateRemindPresenter(BookApi api) {
        this.mBookAPi = api;
    }

    @Override
    public void getRemindBooks(int offset) {
        // The token is read on each call rather than stored, so a token that changes after the
        // presenter is built is still picked up.
        String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookAPi.getRemindBooks(offset, token), new SampleProgressObserver<UpdateRemindBooks>(mView) {
            @Override
            public void onNext(UpdateRemindBooks updateRemindBooks) {
                mView.showRemindBooks(updateRemindBooks);
            }
        }));
    }

    @Override
    public void removeRemind(String book_id) {
        String token = ReaderApplication.getInstance().getToken();
        // The removal request is described by a map with three entries: a fixed app_key, the
        // current access_token and the given book_id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("access_token", token);
        params.put("book_id", book_id);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookAPi.removeRemindBook(params), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
               mView.showRemoveResult(baseBean);
            }
        }));
    }
}

/*
 * Fetches the user's kit usage history. getUsedList resolves the stored token and requests the
 * history from BookApi. It passes only the result's data field, not the wrapper, to the view's
 * showUsedList.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyKitsHistoryResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyKitsHistoryContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyKitsHistoryPresenter extends RxPresenter<MyKitsHistoryContract.View>
        implements MyKitsHistoryContract.Presenter<MyKitsHistoryContract.View>{

    private BookApi bookApi;

    @Inject
    public MyKitsHistoryPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getUsedList() {
        String token = ReaderApplication.getInstance().getToken();
        // TextUtils.isEmpty is true for null as well as for an empty string. A null token is
        // therefore sent as "" rather than null, and an empty token stays "".
        if (TextUtils.isEmpty(token)) token = "";
        addSubscrebe(
                RxHelper.subscribeOnIoObserveMain(this.bookApi.getMyKitsHistory(token)
                        , new SampleProgressObserver<MyKitsHistoryResult>(mView){
                    @Override
                    public void onNext(MyKitsHistoryResult mkh) {
                        mView.showUsedList(mkh.data);
                    }
                }));
    }
}

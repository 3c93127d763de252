/*
 * Loads the user's kits. getMyKitsList resolves the token, calls BookApi.getMyKits and forwards
 * the whole MyKitsResult to the view's showMyKitsList.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyKitsListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyKitsListPresenter extends RxPresenter<MyKitsListContract.View>
        implements MyKitsListContract.Presenter<MyKitsListContract.View> {

    private BookApi mBookApi;

    @Inject
    MyKitsListPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void getMyKitsList() {
        String t = ReaderApplication.getInstance().getToken();
        // A null or empty token is normalised to "" before the request is built. For example, null
        // becomes "" and "abc" is kept as is.
        if (TextUtils.isEmpty(t)) t = "";
        final String token = t;
        addSubscrebe(
                RxHelper.subscribeOnIoObserveMain(this.mBookApi.getMyKits(token)
                        , new SampleProgressObserver<MyKitsResult>(mView){
                    @Override
                    public void onNext(MyKitsResult myKitsList) {
                        mView.showMyKitsList(myKitsList);
                    }
                }));
    }


}

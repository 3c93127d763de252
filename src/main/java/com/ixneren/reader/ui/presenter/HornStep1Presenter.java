/*
 * Backs the first horn step with two independent requests. One loads the horn configuration and
 * the other the user's kits. Each request sends the current token, runs on an IO thread, reports
 * on the main thread, and is registered through addSubscrebe. Each result goes to its own view
 * method.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.HornStep1Contract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class HornStep1Presenter extends RxPresenter<HornStep1Contract.View> implements HornStep1Contract.Presenter<HornStep1Contract.View> {

    private final String TAG = HornStep1Presenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public HornStep1Presenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHornInfo() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getHornConfig(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<HornData>(mView) {
            @Override
            public void onNext(HornData libraryPoJo) {
                // The view is updated only when the configuration holds at least one style entry.
                // A null result, null data or null style, or an empty list, leaves the view
                // unchanged.
                if (libraryPoJo != null
                        && libraryPoJo.data != null
                        && libraryPoJo.data.style != null
                        && libraryPoJo.data.style.lists.size() > 0) {
                    mView.showHornInfo(libraryPoJo);
                }
            }
        }));
    }

    @Override
    public void getMyKitsList() {
        String token = ReaderApplication.getInstance().getToken();
        // TextUtils.isEmpty is also true for null, so a missing token is sent as an empty string.
        if (TextUtils.isEmpty(token)) token = "";
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMyKits(token), new SampleProgressObserver<MyKitsResult>(mView) {
            @Override
            public void onNext(MyKitsResult myKitsResult) {
                mView.showMyKitsList(myKitsResult);
            }
        }));
    }
}

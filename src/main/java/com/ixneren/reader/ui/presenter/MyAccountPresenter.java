/*
 * Fetches account information. getUserInfo passes type to BookApi.getAcountInfo, runs the request
 * on an IO thread via RxHelper, and delivers the AcountInfoResult to the view on the main thread.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyAccountContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyAccountPresenter extends RxPresenter<MyAccountContract.View> implements MyAccountContract.Presenter<MyAccountContract.View>{
    private final String TAG = MyAccountPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public MyAccountPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    /**
     * 获取账户信息
     * @param type
     */
    @Override
    public void getUserInfo(int type) {
        // type is passed to the API unchanged and no token is added here. The request is
        // registered through addSubscrebe, and its result is shown without a null check on mView.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAcountInfo(type), new SampleProgressObserver<AcountInfoResult>(mView) {
            @Override
            public void onNext(AcountInfoResult result) {
                mView.showUserInfo(result);
            }
        }));
    }
}

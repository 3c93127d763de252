/*
 * Fetches account information for one user id from BookApi.getAcountInfo and passes the
 * AcountInfoResult to the view's showUserInfo; the request goes through
 * RxHelper.subscribeOnIoObserveMain and its subscription is kept via addSubscrebe from
 * RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.UserCenterContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

/**
 * 用户中心
 */
public class UserCenterPresenter extends RxPresenter<UserCenterContract.View> implements UserCenterContract.Presenter<UserCenterContract.View> {

    /**
     * Final, so the BookApi set by the injected constructor cannot be replaced afterwards.
     */
    private final BookApi bookApi;

    @Inject
    public UserCenterPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getUserInfo(int userId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAcountInfo(userId), new SampleProgressObserver<AcountInfoResult>(mView) {
            @Override
            public void onNext(AcountInfoResult acountInfoResult) {
                mView.showUserInfo(acountInfoResult);
            }
        }));
    }
}

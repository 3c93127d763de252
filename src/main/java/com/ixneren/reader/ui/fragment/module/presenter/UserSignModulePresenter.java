/*
 * Loads sign-in data for the user screen through BookApi using the application's current token,
 * which is passed as-is and may be null. getSignInfo and getNewSignInfo each hand their observable
 * to RxHelper with an observer and register the subscription with the base presenter. They differ
 * in errors: only the new sign-info request overrides onError to forward the ApiException to the
 * view.
 */
package com.ixneren.reader.ui.fragment.module.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.NewUserSignInfoResult;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.fragment.module.contract.UserSignModuleContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

import rx.Observable;

public class UserSignModulePresenter extends RxPresenter<UserSignModuleContract.View> implements UserSignModuleContract.Presenter<UserSignModuleContract.View> {
    private BookApi bookApi;

    @Inject
    public UserSignModulePresenter(BookApi api) {
        bookApi = api;
    }

    @Override
    public void getSignInfo() {
        String token = ReaderApplication.getInstance().getToken();
        Observable<SignBookShelfDataBean> observable = bookApi.getSignBookShelfData(token);
        // With no onError override, failures fall to SampleProgressObserver's default handling and
        // the view is not told directly.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<SignBookShelfDataBean>() {
            @Override
            public void onNext(SignBookShelfDataBean signBookShelfDataBean) {
                mView.showSignInfo(signBookShelfDataBean);
            }
        }));
    }

    @Override
    public void getNewSignInfo() {
        String token = ReaderApplication.getInstance().getToken();
        Observable<NewUserSignInfoResult> observable = bookApi.getNewUserSignInfo(token);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<NewUserSignInfoResult>() {
            @Override
            public void onNext(NewUserSignInfoResult info) {
                mView.showNewSignInfo(info);
            }

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }
        }));
    }
}

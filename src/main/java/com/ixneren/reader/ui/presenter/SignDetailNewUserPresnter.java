/*
 * Presenter for the new-user sign-in detail view, with two independent requests. getSignData sends
 * the token and app key as a parameter map to getNewUserSign and passes the NewUserSignResult to
 * showSignData. getSignAward sends the token and the caller's userTask as separate arguments to
 * getNewUserSignAwardData and passes the BaseBean to showSignAwardData. Both methods read the
 * token from ReaderApplication at call time and register their subscription with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.NewUserSignResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.SignDetailNewUserContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SignDetailNewUserPresnter extends RxPresenter<SignDetailNewUserContract.View>
        implements SignDetailNewUserContract.Presenter<SignDetailNewUserContract.View> {
    private BookApi bookApi;

    @Inject
    public SignDetailNewUserPresnter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSignData() {
        // A fresh two-entry map is built for each call, so the token sent is the one current at
        // this moment.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", ReaderApplication.getInstance().getToken());
        map.put("app_key", "YOUR_APP_KEY");

        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getNewUserSign(map),
                new SampleProgressObserver<NewUserSignResult>(mView) {
                    @Override
                    public void onNext(NewUserSignResult result) {
                        mView.showSignData(result);
                    }
                }));
    }

    @Override
    public void getSignAward(String userTask) {
        // userTask is forwarded unchanged, followed here by the token, which is read when the call
        // is made.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(
                bookApi.getNewUserSignAwardData(ReaderApplication.getInstance().getToken(), userTask),
                new SampleProgressObserver<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        mView.showSignAwardData(baseBean);
                    }
                }));
    }
}

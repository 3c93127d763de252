/*
 * Loads one page of the signed-in user's coupons. getMyCouponList reads the stored token, asks
 * BookApi for the given page, and hands the whole MyCouponListData to the view's showMyCouponList
 * once the response arrives.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyCouponListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyCouponListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyCouponListPresenter extends RxPresenter<MyCouponListContract.View>
        implements MyCouponListContract.Presenter<MyCouponListContract.View>{
    private final String TAG = MyCouponListPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public MyCouponListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMyCouponList(int page) {
        // The token goes to BookApi exactly as getToken returns it, with no empty-string check,
        // unlike the kits presenters. The page number is also forwarded unchanged.
        String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(
                RxHelper.subscribeOnIoObserveMain(this.bookApi.getMyCouponList(token, page)
                        , new SampleProgressObserver<MyCouponListData>(mView){
                    @Override
                    public void onNext(MyCouponListData myCouponListData) {
                        mView.showMyCouponList(myCouponListData);
                    }
                }));
    }
}

/*
 * Requests the user's raffle entries. getMyRaffleList takes the stored token and a status filter,
 * calls BookApi.getMyLotteryList, and delivers the resulting MyLotteryListData to the view's
 * showMyRaffleList.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MyLotteryListContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class MyLotteryListPresenter extends RxPresenter<MyLotteryListContract.View>
    implements MyLotteryListContract.Presenter<MyLotteryListContract.View> {

    private BookApi mBookApi;

    @Inject
    MyLotteryListPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void getMyRaffleList(int pageIndex, String status) {
        // The token is not normalised here, so whatever getToken returns is forwarded to BookApi
        // unchanged, together with status.
        final String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(
                RxHelper.subscribeOnIoObserveMain(this.mBookApi.getMyLotteryList(token, status)
                        , new SampleProgressObserver<MyLotteryListData>(mView){
                            @Override
                            public void onNext(MyLotteryListData myKitsList) {
                                mView.showMyRaffleList(myKitsList);
                            }
                        }));
    }


}

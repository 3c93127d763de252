/*
 * Fetches one page of the user's order records through BookApi using the application's access
 * token and passes the reply to the view's showOrderRecord.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.OrderRecordContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class OrderRecordPresenter extends RxPresenter<OrderRecordContract.View>
        implements OrderRecordContract.Presenter<OrderRecordContract.View>{
    private BookApi bookApi;
    private final String TAG = OrderRecordPresenter.class.getSimpleName();
    @Inject
    public OrderRecordPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getOrderRecord(int currentPage,int pagesize) {
        // currentPage and pagesize go to the API unchanged, and the presenter keeps no paging
        // state, so the caller tracks which page it asked for. The observer is given mView, and
        // the subscription is registered through addSubscrebe.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getOrderRecord(ReaderApplication.getInstance().getToken(),currentPage,pagesize), new SampleProgressObserver<OrderRecordResult>(mView) {
            @Override
            public void onNext(OrderRecordResult request) {
                mView.showOrderRecord(request);
            }
        }));
    }
}

/*
 * Loads the honor data for one book and shows it in the view. The request runs on an IO thread and
 * its result arrives on the main thread through a progress-aware observer. The subscription is
 * registered with the base presenter through addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.HonorBookResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.HonorBookContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class HonorBookPresenter extends RxPresenter<HonorBookContract.View>  implements HonorBookContract.Presenter{

    private BookApi bookApi;
    @Inject
    public HonorBookPresenter(BookApi bookApi){
        this.bookApi  = bookApi;
    }
    @Override
    public void getBookHonor(String bookId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookHonor(bookId), new SampleProgressObserver<HonorBookResult>(mView) {
            @Override
            public void onNext(HonorBookResult result) {
                // This runs on the main thread, so the view can be updated directly.
                mView.showBookHonor(result);
            }
        }));
    }
}

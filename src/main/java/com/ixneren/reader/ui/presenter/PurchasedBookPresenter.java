/*
 * Requests the list of books the user has bought from BookApi with the application's access token
 * and shows the reply through the view's showMyPurchasedBooks.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.MyPurchasedBooksData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.PurchasedBookContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class PurchasedBookPresenter extends RxPresenter<PurchasedBookContract.View>
        implements PurchasedBookContract.Presenter<PurchasedBookContract.View>{
    private BookApi bookApi;

    @Inject
    public PurchasedBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMyPurchasedBooks() {
        // The observer is given mView, and the subscription is kept by the base presenter through
        // addSubscrebe. The reply goes to the view without any change.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getPurchasedData(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<MyPurchasedBooksData>(mView) {
            @Override
            public void onNext(MyPurchasedBooksData myPurchasedBooksData) {
                mView.showMyPurchasedBooks(myPurchasedBooksData);
            }
        }));
    }
}

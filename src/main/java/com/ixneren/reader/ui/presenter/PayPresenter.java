/*
 * Presenter for the pay view that stores the BookApi passed in by Dagger's constructor injection
 * and inherits its subscription handling from RxPresenter.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.PayContract;

import javax.inject.Inject;

public class PayPresenter extends RxPresenter<PayContract.View>
        implements PayContract.Presenter<PayContract.View>{
    private BookApi bookApi;
    private final String TAG = PayPresenter.class.getSimpleName();
    @Inject
    public PayPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}

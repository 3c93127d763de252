package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.HonorBookContract;

import javax.inject.Inject;

public class HonorBookPresenter extends RxPresenter<HonorBookContract.View>  implements HonorBookContract.Presenter{

    /**
     * Held for requests, though no method here uses it.
     */
    private BookApi bookApi;
    @Inject
    public HonorBookPresenter(BookApi bookApi){
        this.bookApi  = bookApi;
    }
    /**
     * Empty body, so calling getBookHonor sends no request and never reaches the view.
     */
    @Override
    public void getBookHonor(String bookId) {
    }
}

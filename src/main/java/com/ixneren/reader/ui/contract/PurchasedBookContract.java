package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyPurchasedBooksData;

/**
 * Presenter and view sides of the purchased book screen.
 */
public interface PurchasedBookContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes no input; the whole list arrives as one MyPurchasedBooksData.
         */
        void getMyPurchasedBooks();
    }

    interface View extends BaseContract.BaseView {
        void showMyPurchasedBooks(MyPurchasedBooksData result);
    }
}

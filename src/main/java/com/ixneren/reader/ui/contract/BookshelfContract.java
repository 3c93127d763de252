/*
 * Declares the bookshelf screen's presenter requests, sign, sign info, the bookshelf by type and
 * sign-bookshelf info, alongside four view show methods that receive the results.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SignStatusResult;
import com.ixneren.reader.model.UserBookshelfResult;

/**
 * Presenter and view sides of the bookshelf screen.
 */
public interface BookshelfContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void sign();
        /**
         * Both sign() and getSignInfo deal in SignStatusResult, but the view takes them through
         * separate callbacks, showSignResult and showSignInfo.
         */
        void getSignInfo(boolean isSign);
        void getUserBookshelfResult(int type);
        void getSignBookShelfInfo();
    }

    interface View extends BaseContract.BaseView {
        void showSignResult(SignStatusResult signStatusResult);
        void showSignInfo(SignStatusResult statusResult);
        void showUserBookshelf(UserBookshelfResult userBookshelfResult);
        void showSignBookShelfInfo(SignBookShelfDataBean dataBean);
    }
}

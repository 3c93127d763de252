package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.statistics.RecommendBooksBean;

/**
 * Presenter and view sides of the new user recommend books screen.
 */
public interface NewUserRecommendBooksContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * The result type comes from the statistics model package, not the one the other recommend
         * screen uses.
         */
        void getRecommendBooks();
    }

    interface View extends BaseContract.BaseView {
        void showRecommendBooks(RecommendBooksBean result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.RecommendBooks;

/**
 * Presenter and view sides of the meng xin user recommend books screen.
 */
public interface MengXinUserRecommendBooksContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Presenter is bound to this View; bookId is an int here, unlike the long ids elsewhere.
         */
        void getRecommendBooks(int bookId);
    }

    interface View extends BaseContract.BaseView {
        void showRecommendBooks(RecommendBooks result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.JingxuanBooksData;

/**
 * Presenter and view sides of the jingxuan books screen.
 */
public interface JingxuanBooksContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Paged by page number; each page arrives as one JingxuanBooksData.
         */
        void getJingxuanBooks(int page);
    }

    interface View extends BaseContract.BaseView {
        void showJingxuanBooks(JingxuanBooksData data);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ReaderPageData;

/**
 * Presenter and view sides of the reader page screen.
 */
public interface ReaderPageContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the page data for cid; the view receives it in showReaderPage.
         */
        void getReaderPageData(String cid);
    }

    interface View extends BaseContract.BaseView {
        void showReaderPage(ReaderPageData result);
    }
}

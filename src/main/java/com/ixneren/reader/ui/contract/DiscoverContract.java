package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.DiscoverData;

/**
 * Presenter and view sides of the discover screen.
 */
public interface DiscoverContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes no input; the whole result arrives as one DiscoverData.
         */
        void getDiscover();
    }

    interface View extends BaseContract.BaseView {
        void showDiscoverDetails(DiscoverData bean);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.DiscoverData;

/**
 * Presenter and view sides of the discover main screen.
 */
public interface DiscoverMainContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Banner data uses the same DiscoverData type as the discover screen.
         */
        void getBannerData();
    }

    interface View extends BaseContract.BaseView {
        void showBanner(DiscoverData discoverData);
    }
}

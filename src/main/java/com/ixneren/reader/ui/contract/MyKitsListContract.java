package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyKitsResult;

/**
 * Presenter and view sides of the my kits list screen.
 */
public interface MyKitsListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Uses the same MyKitsResult type as the horn step 1 kit list.
         */
        void getMyKitsList();
    }

    interface View extends BaseContract.BaseView {
        void showMyKitsList(MyKitsResult result);
    }
}

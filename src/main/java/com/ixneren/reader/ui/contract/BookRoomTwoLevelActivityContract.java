package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

/**
 * Presenter and view sides of the book room two level activity screen.
 */
public interface BookRoomTwoLevelActivityContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * The View declares no callbacks, so this request has no result method here.
         */
        void getLocalNodeList();
    }

    interface View extends BaseContract.BaseView {
    }
}

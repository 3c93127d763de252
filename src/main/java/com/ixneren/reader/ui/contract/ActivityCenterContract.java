package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.ActivityListResult;

/**
 * Presenter and view sides of the activity center screen.
 */
public interface ActivityCenterContract {

    /**
     * Presenter is fixed to this contract's View, where other contracts leave the type open as T.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getActivityList();
    }

    interface View extends BaseContract.BaseView {
        void showActivityList(ActivityListResult listResult);
    }
}

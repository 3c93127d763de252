/*
 * Settings contract that requests the auto-subscribe list with no paging argument and shows the
 * AutoSubscribeListResult, the same result type AutoSubscribeListContract uses.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AutoSubscribeListResult;

public interface SettingContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getAutoSubscribeList();
    }

    interface View extends BaseContract.BaseView{
        void showAutoSubsribeList(AutoSubscribeListResult result);
    }
}

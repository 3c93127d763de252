/*
 * Reads and writes the push time window: sendPushTime takes a status and start and end times as
 * ints, and the view shows the PushTimeResult or the BaseBean reply.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.PushTimeResult;

public interface NoticeSettingContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getPushTime();
        void sendPushTime(int status, int startTime, int endTime);
    }

    interface View extends BaseContract.BaseView {
        void showPushTime(PushTimeResult result);
        void showSetResult(BaseBean result);
    }
}

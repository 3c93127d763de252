/*
 * Task center contract with a presenter bound to its View: it loads tasks for a login flag and
 * claims an award, and the view shows the TaskResult or the award's BaseBean reply.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.TaskResult;

public interface TaskContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getTaskData(String loginFlag);

        /**
         * 领取任务奖励
         * @param taskId
         * @param type 1:任务完成奖励 2:宝箱奖励
         */
        void getTaskAward(String taskId, String type);

    }

    interface View extends BaseContract.BaseView {

        void showTaskData(TaskResult result);

        void showTaskAward(BaseBean result);
    }
}

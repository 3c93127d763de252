/*
 * Lists books with update reminders page by page and removes a reminder by book id; results reach
 * the view as UpdateRemindBooks and as a BaseBean.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;

public interface UpdateRemindContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * 获取更新提醒书籍列表
         * @param pageNo
         */
        void getRemindBooks(int pageNo);

        /**
         * 移除更新提醒的书籍
         * @param bookId
         */
        void removeRemind(String bookId);
    }

    interface View extends BaseContract.BaseView{

        void showRemindBooks(UpdateRemindBooks remindBooks);

        void showRemoveResult(BaseBean resultData);
    }
}

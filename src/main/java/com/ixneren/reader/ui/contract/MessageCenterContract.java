/*
 * Message center contract with a presenter bound to its own View: it lists messages by page and
 * type, counts unread ones and marks messages read, and the view shows lists and read results.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.Messages;

public interface MessageCenterContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 根据类型type获取对应分组消息列表
         *1:系统消息 2:通知消息
         * @param type
         */
        void getMessageList(int flag, int pageNo, int type);
        /**
         * 获取未读消息数
         */
        void getUnreadMessageCounts();

        /**
         * 发送已读消息
         */
        void sendReadMessage(int status, int id);
    }

    interface View extends BaseContract.BaseView {
        void showMessageList(Messages result);
        void showReadResult(BaseBean resultData);

    }
}

/*
 * Pages a message list by page number and category for the view's showMessageList.
 * sendReadMessageDetail is keyed by message id and notice id and has no matching callback on the
 * view.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyMessageListResult;

/**
 * Presenter and view sides of the my message screen.
 */
public interface MyMessageContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMessageList(int page, String category);
        void sendReadMessageDetail(String msgId, String noticeId);
    }

    interface View extends BaseContract.BaseView {
        void showMessageList(MyMessageListResult result);
    }
}

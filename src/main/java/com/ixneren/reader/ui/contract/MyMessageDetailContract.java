package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.MyMessageDetailResult;

/**
 * Presenter and view sides of the my message detail screen.
 */
public interface MyMessageDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes the same msgId and noticeId pair as sendReadMessageDetail on the message list.
         */
        void getMessageDetail(String msgId, String noticeId);
    }

    interface View extends BaseContract.BaseView {
        void showMessageDetail(MyMessageDetailResult result);
    }
}

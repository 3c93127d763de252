package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.TopicListResult;

/**
 * Presenter and view sides of the topic screen.
 */
public interface TopicContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the topics; the view receives them in showTopicList.
         */
        void getTopicList();
    }

    interface View extends BaseContract.BaseView {
        void showTopicList(TopicListResult bean);
    }
}

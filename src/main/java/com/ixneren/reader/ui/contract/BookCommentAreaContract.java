package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.CommentAreaData;

import java.util.Map;

/**
 * Presenter and view sides of the book comment area screen.
 */
public interface BookCommentAreaContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * bookId is passed on its own; any further options go in params as string key/value pairs.
         */
        void getCommentList(long bookId, Map<String, String> params);
    }

    interface View extends BaseContract.BaseView {
        void showCommentList(CommentAreaData commentAreaData);
    }
}

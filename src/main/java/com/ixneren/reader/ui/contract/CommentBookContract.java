/*
 * Connects a book comment form's presenter, which posts a title, body and star level and loads a
 * fans background, with a view told of success, failure or the background result.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.FansCommentBgResult;

public interface CommentBookContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postComment(long bookId, String commentTitle,
                         String commentDesc, int starLevel);
        void getFansCommentBg(long bookId);
    }

    interface View extends BaseContract.BaseView {
        void commentSuccess();
        void commentFail();
        void showFansCommentBg(FansCommentBgResult result);
    }
}

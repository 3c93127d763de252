/*
 * Pairs loading one comment's detail by page with posting a reply to it; the view receives the
 * CommentDetail, plus bare success or failure callbacks for the reply.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.CommentDetail;

public interface CommentDetailContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCommentDetail(int flag, int pageNo, String commentId, long bookId);

        void replyComment(long userId, long bookId, String bookName,
                          String authorName, String commentId);
    }

    interface View extends BaseContract.BaseView{
        void showCommentDetail(CommentDetail result);

        void replySuccess();

        void replyFail();
    }
}

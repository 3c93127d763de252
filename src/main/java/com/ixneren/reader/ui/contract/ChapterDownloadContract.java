/*
 * Extends the book directory contract with subscription steps: the presenter subscribes chapters
 * or a whole book, adds it to the shelf and loads account info, and the view gets success,
 * failure, download-start and shelf callbacks.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.SubscribeResult;

import java.util.List;

public interface ChapterDownloadContract {

    interface Presenter<T> extends BookDirectoryContract.Presenter<T> {
        void subscribe(long bookId, ChapterSubscribeBean chapterSubscribeBean);
        void subscribeForSingleBook(long bookId);
        /**
         * shouldRefresh reappears as a parameter of onFinishOnAddBookshelf, so the view can tell
         * which kind of add a reply belongs to.
         */
        void addBooshelf(long bookId,boolean shouldRefresh);
        void getUserInfo(int userId);
    }

    interface View extends BookDirectoryContract.View {
        /**
         * isBatch lets one callback serve both batch and single subscriptions; failSubscribe takes
         * the same SuccessChaptersBean list type.
         */
        void successSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters,boolean isBatch);
        void failSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters);
        void startDownload();
        void onFinishOnAddBookshelf(BaseBean resultData,boolean shouldRefresh);
        void showUserInfo(AcountInfoResult result);
    }
}

/*
 * Extends ChapterDownloadContract, which extends BookDirectoryContract, so a reader's presenter
 * and view inherit every member of both and add bookmark, danmaku, auto-subscribe, end-of-book and
 * update-notice pairs.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookAutoSubscribeStatusResult;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookUpdateNoticeResult;
import com.ixneren.reader.model.DanmakuResult;
import com.ixneren.reader.model.ReaderEndData;

public interface BookReadContract {

    /**
     * The type parameter is forwarded through ChapterDownloadContract, so one implementation must
     * satisfy both the inherited methods and the ones added here.
     */
    interface Presenter<T> extends ChapterDownloadContract.Presenter<T> {
        void addBookmark(long bookId,String chapterId);
        void getBookdetail(String bookId);
        void getDanmakuInfo();
        void getAutoSubscribe(long bookId);
        void getBookEndStatus(String bookId);
        void getSubscribeUpdateStatus(String bookId);
        /**
         * type is passed as a String; the BaseBean reply reaches the view through
         * onSetAutoSubscribe.
         */
        void setAutoSubscribe(long bookId, String type);
        void setSubscribeUpdate(String bookId);
    }

    interface View extends ChapterDownloadContract.View {
        void onFinishOnAddBookmark(BaseBean resultData);
        void onGetBookDetail(BookDetail bookDetail);
        void showDanmakuInfo(DanmakuResult result);
        void onGetAutoSubscribe(BookAutoSubscribeStatusResult result);
        void onSetAutoSubscribe(BaseBean result);
        void onGetBookEndStatus(ReaderEndData readerEndData);
        void onGetSubscribeUpdateStatus(BookUpdateNoticeResult result);
        void onSetSubscribeUpdate(BaseBean result);
    }
}

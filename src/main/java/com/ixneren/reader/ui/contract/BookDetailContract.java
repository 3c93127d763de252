/*
 * Couples a book detail screen's presenter, which loads detail, directory and purchase status,
 * changes bookshelf membership or subscribes, with a view holding one display callback per result
 * type.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookBuyStatusData;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.PlanningRankData;

public interface BookDetailContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * The book is named by a String id here but by a long id in getBookDirectory and
         * subscribeForSingleBook, so a caller holding one form must convert it.
         */
        void getBookDetail(String bookId,long vipStatus);
        void getBookDirectory(long bookId);
        void getBookIsBuy(String chapterId);
        void addBookshelf(String bookId);
        /**
         * Removal takes a virtualBookId rather than the bookId that addBookshelf takes.
         */
        void deleteBookshelf(String virtualBookId);
        void subscribeForSingleBook(long bookId);
    }

    interface View extends BaseContract.BaseView {
        void showBookDetail(BookDetail result);
        void showBookDirectory(BookDirectoryList result);
        /**
         * Unlike the other callbacks, this one pairs with no presenter request of the same subject
         * in this interface.
         */
        void showPlanningRank(PlanningRankData data);
        void showBookBuyStatus(BookBuyStatusData result);
        void onFinishdeleteBookshelf();
        void onFinishAddBookshelf();
        void subscribeForSingleBookData(BaseBean result);
    }
}

package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AuthorPageData;

/**
 * Presenter and view sides of the author page screen.
 */
public interface AuthorPageContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * authorId is a String here, while the author books screen takes a long.
         */
        void getAuthorInfo(String authorId);
    }

    interface View extends BaseContract.BaseView {
        void showBookAuthor(AuthorPageData authorInfoData);
    }
}

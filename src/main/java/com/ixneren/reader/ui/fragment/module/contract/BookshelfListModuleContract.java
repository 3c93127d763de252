/*
 * Declares the view and presenter roles for the bookshelf list screen, with the view receiving
 * local shelf rows, deleted-ad records and the server bookshelf, and the presenter exposing one
 * fetch.
 */
package com.ixneren.reader.ui.fragment.module.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.UserBookshelf;

import java.util.List;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.DeletedAdEntity;

public interface BookshelfListModuleContract {
    interface View extends BaseContract.BaseView{
        void setBookshelfListData(List<BookShelf> booShelfList);
        void setDeleteAdListData(List<DeletedAdEntity> deletedAdEntitiesList);
        void showUserBookshelf(UserBookshelf userBookshelf);
        /**
         * Receives the raw server response, which the presenter sends after the shelf and
         * deleted-ad lists.
         */
        void sortBookshelfData(UserBookshelf userBookshelf);

    }

    /**
     * The type parameter name MyBookshelfModuleContract is only a generic placeholder and stands
     * for whatever view type the base presenter binds.
     */
    interface Presenter<MyBookshelfModuleContract> extends BaseContract.BasePresenter<MyBookshelfModuleContract> {
        void getUserBookshelf();

    }
}

/*
 * Minimal pair for the book room screen: one parameterless list request on the presenter and one
 * view callback taking the CategoryList.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.CategoryList;

public interface BookRoomContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getBookRoomList();
    }

    interface View extends BaseContract.BaseView{

        void showBookRoomList(CategoryList categoryList);
    }
}

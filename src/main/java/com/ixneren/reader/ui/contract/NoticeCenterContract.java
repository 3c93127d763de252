/*
 * Declares notice-list and book-store-horn loads. The view has only showNoticeList, which takes
 * WellChosenData.Book items, so the horn load has no callback of its own here.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.WellChosenData;

import java.util.List;

/**
 * Presenter and view sides of the notice center screen.
 */
public interface NoticeCenterContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNoticeList();
        void getBookStoreHorn();
    }

    interface View extends BaseContract.BaseView {
        void showNoticeList(List<WellChosenData.Book> list);
    }
}

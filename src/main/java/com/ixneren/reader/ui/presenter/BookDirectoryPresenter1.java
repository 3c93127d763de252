package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.ui.contract.BookDirectoryContract;

import javax.inject.Inject;

/**
 * The directory presenter bound to the plain directory view, so that Dagger can build it.
 */
public class BookDirectoryPresenter1 extends BookDirectoryPresenter<BookDirectoryContract.View> {

    /**
     * Dagger calls this constructor with its BookApi; all behaviour is inherited from
     * BookDirectoryPresenter.
     */
    @Inject
    public BookDirectoryPresenter1(BookApi bookApi) {
        super(bookApi);
    }
}

package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.ui.contract.ChapterDownloadContract;

import javax.inject.Inject;

/**
 * The chapter download presenter bound to the plain download view, so that Dagger can build it.
 */
public class ChapterDownloadPresenter1 extends ChapterDownloadPresenter<ChapterDownloadContract.View> {

    /**
     * Dagger calls this constructor with its BookApi; all behaviour is inherited from
     * ChapterDownloadPresenter.
     */
    @Inject
    public ChapterDownloadPresenter1(BookApi bookApi) {
        super(bookApi);
    }
}

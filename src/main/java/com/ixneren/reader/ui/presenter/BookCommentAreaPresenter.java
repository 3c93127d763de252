/*
 * Loads a book's comment area. getCommentList passes the book id and the caller's params map
 * unchanged to BookApi.getCommentAreaData, subscribes through RxHelper.subscribeOnIoObserveMain,
 * and gives the CommentAreaData to showCommentList. No token or app key is added here, so params
 * must already hold every query value the request needs.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookCommentAreaContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.Map;

import javax.inject.Inject;

public class BookCommentAreaPresenter extends RxPresenter<BookCommentAreaContract.View>
        implements BookCommentAreaContract.Presenter<BookCommentAreaContract.View> {

    private BookApi bookApi;

    @Inject
    public BookCommentAreaPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCommentList(long bookId, Map<String, String> params) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCommentAreaData(bookId, params), new SampleProgressObserver<CommentAreaData>(mView) {

            @Override
            public void onNext(CommentAreaData commentAreaData) {
                // mView is read from the presenter field when the data arrives.
                mView.showCommentList(commentAreaData);
            }

        }));

    }

}

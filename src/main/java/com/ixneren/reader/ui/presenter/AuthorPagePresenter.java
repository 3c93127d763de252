/*
 * Loads an author's page. getAuthorInfo sends the author id together with the current token from
 * ReaderApplication to BookApi.getAuthorPageData, and the view's showBookAuthor shows the returned
 * AuthorPageData. The call is subscribed through RxHelper and registered with addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AuthorPageData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.AuthorPageContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class AuthorPagePresenter extends RxPresenter<AuthorPageContract.View> implements AuthorPageContract.Presenter<AuthorPageContract.View> {

    private BookApi bookApi;

    @Inject
    public AuthorPagePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getAuthorInfo(String authorId) {
        // The token is read once, when the request is built, so a later login change does not
        // alter a call already made.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(
                bookApi.getAuthorPageData(authorId, ReaderApplication.getInstance().getToken()), new SampleProgressObserver<AuthorPageData>(mView) {
                    @Override
                    public void onNext(AuthorPageData authorPageData) {
                        mView.showBookAuthor(authorPageData);
                    }
                }
        ));
    }
}

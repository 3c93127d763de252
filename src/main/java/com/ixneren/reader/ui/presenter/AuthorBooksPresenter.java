/*
 * Fetches the books of one author. getAuthorBooks passes authorId to BookApi.getAuthorBooks,
 * subscribes through RxHelper.subscribeOnIoObserveMain, and forwards the AuthorBooksData to
 * showAuthorBooks. The subscription is handed to addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.AuthorBooksData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.AuthorBooksContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class AuthorBooksPresenter extends RxPresenter<AuthorBooksContract.View>
        implements AuthorBooksContract.Presenter<AuthorBooksContract.View> {

    /**
     * Evaluates to "AuthorBooksPresenter", the simple class name.
     */
    private final String TAG = AuthorBooksPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public AuthorBooksPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getAuthorBooks(long authorId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(
                bookApi.getAuthorBooks(authorId), new SampleProgressObserver<AuthorBooksData>(mView) {

                    @Override
                    public void onNext(AuthorBooksData result) {
                        // mView is the outer presenter's field, read when the result is delivered.
                        mView.showAuthorBooks(result);
                    }

                }));
    }

}

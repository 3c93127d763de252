/*
 * Drives the bookshelf screen: each method starts one BookApi request, runs it on the I/O thread
 * with results on the main thread via RxHelper, registers the subscription through addSubscrebe,
 * and passes the reply to the view. Daily sign-in is a two-step chain: sign() posts the sign
 * request and, on a non-null reply, calls getSignInfo(true) so the refreshed status goes to
 * showSignResult rather than showSignInfo. Requests that need the user's token read it from
 * ReaderApplication at call time, so a login change between calls is picked up.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.SignBean;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SignResult;
import com.ixneren.reader.model.SignStatusResult;
import com.ixneren.reader.model.UserBookshelfResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.BookshelfContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

/**
 * 书架的Pressenter
 *
 * */
public class BookshelfPresenter extends RxPresenter<BookshelfContract.View> implements BookshelfContract.Presenter<BookshelfContract.View> {

    private final String TAG = BookshelfPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public BookshelfPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void sign() {
        SignBean signBean = new SignBean();
        signBean.access_token = ReaderApplication.getInstance().getToken();
        signBean.app_key = "YOUR_APP_KEY";
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postSign(signBean), new SampleProgressObserver<SignResult>(mView) {

            @Override
            public void onNext(SignResult data) {
                if (data != null) {
                    // A null SignResult ends the chain here, so neither the status refresh nor any
                    // view callback happens.
                    getSignInfo(true);
                }
            }
        }));
    }

    @Override
    public void getSignInfo(final boolean isSign) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSignStatus(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<SignStatusResult>(mView) {

            @Override
            public void onNext(SignStatusResult data) {
                if (data != null) {
                    // true means the call came from sign() after a sign-in; false is a plain
                    // status query, e.g. when the shelf first loads its sign state.
                    if (isSign) {
                        mView.showSignResult(data);
                    } else {
                        mView.showSignInfo(data);
                    }
                }
            }
        }));
    }


    @Override
    public void getUserBookshelfResult(int type) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUserBookshelfResult(type), new SampleProgressObserver<UserBookshelfResult>(mView) {

            @Override
            public void onNext(UserBookshelfResult data) {
                // Unlike the sign callbacks, the reply is forwarded without a null check, so the
                // view must cope with a null result.
                mView.showUserBookshelf(data);
            }
        }));
    }

    @Override
    public void getSignBookShelfInfo() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSignBookShelfData(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<SignBookShelfDataBean>(mView) {
            @Override
            public void onNext(SignBookShelfDataBean data) {
                mView.showSignBookShelfInfo(data);
            }
        }));
    }
}

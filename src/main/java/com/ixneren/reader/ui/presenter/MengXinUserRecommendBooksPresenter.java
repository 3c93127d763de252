/*
 * Loads recommended books for new users. getRecommendBooks asks BookApi for the recommendations
 * tied to one book id, runs the request through RxHelper off the UI thread, and passes the
 * RecommendBooks result straight to the view.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.RecommendBooks;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.MengXinUserRecommendBooksContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

/**
 * 新用户推荐书籍的Presenter
 */

public class MengXinUserRecommendBooksPresenter  extends RxPresenter<MengXinUserRecommendBooksContract.View> implements MengXinUserRecommendBooksContract.Presenter {

    private BookApi mBookApi;

    /**
     * 构造器
     * @param bookApi
     */
    @Inject
    public MengXinUserRecommendBooksPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void getRecommendBooks(int bookId) {
        // The request is registered through addSubscrebe. mView must be non-null when the result
        // arrives, since onNext calls it without a check.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(mBookApi.getRecommendBooks(bookId), new SampleProgressObserver<RecommendBooks>(mView) {
            @Override
            public void onNext(RecommendBooks o) {
                mView.showRecommendBooks(o);

            }
        }));
    }
}

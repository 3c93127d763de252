/*
 * Fetches the recommended-book list. getRecommendBooks calls BookApi.getRecommendBooks with no
 * token or parameters and passes the RecommendBooksBean it receives to the view's
 * showRecommendBooks.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.NewUserRecommendBooksContract;
import com.ixneren.reader.utils.RxHelper;

import javax.inject.Inject;

public class NewUserRecommendBooksPresenter extends RxPresenter<NewUserRecommendBooksContract.View>
        implements NewUserRecommendBooksContract.Presenter<NewUserRecommendBooksContract.View> {

    private BookApi mBookApi;

    @Inject
    public NewUserRecommendBooksPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void getRecommendBooks() {
        addSubscrebe(
                RxHelper.subscribeOnIoObserveMain(
                        mBookApi.getRecommendBooks(),
                        new SampleProgressObserver<RecommendBooksBean>(){
                            @Override
                            public void onNext(RecommendBooksBean recommendBooksBean) {
                                mView.showRecommendBooks(recommendBooksBean);
                            }
                        }));
    }
}

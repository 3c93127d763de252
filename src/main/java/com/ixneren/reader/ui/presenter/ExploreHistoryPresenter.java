/*
 * Loads the locally stored open-history records and hands them to the explore-history view.
 * getExploreHistory wraps a greenDAO query in an Observable that runs on the IO scheduler and
 * delivers on the Android main thread. The query sorts the OpenHistory table newest-first, and the
 * view gets the list through showExploreHistory followed by complete. The result is also kept in
 * the list field, which the background query writes to.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.ui.contract.ExploreHistoryContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import test.greenDAO.bean.OpenHistory;
import test.greenDAO.dao.OpenHistoryDao;

public class ExploreHistoryPresenter extends RxPresenter<ExploreHistoryContract.View> implements ExploreHistoryContract.Presenter<ExploreHistoryContract.View> {
    /**
     * Holds the latest query result. It is assigned on the IO thread inside the subscription,
     * before the same list is emitted to the main thread.
     */
    private List<OpenHistory> list;
    private final String TAG = ExploreHistoryPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ExploreHistoryPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getExploreHistory() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<OpenHistory>>() {
            @Override
            public void call(final Subscriber<? super List<OpenHistory>> subscriber) {
                try {
                    // Ordering descending by OpenTime puts the most recently opened entries first.
                    // An empty table yields an empty list, which is still emitted, so the view is
                    // shown nothing and complete is still called.
                    list = ReaderApplication.getInstance().getDaoSession().getOpenHistoryDao()
                            .queryBuilder()
                            .orderDesc(OpenHistoryDao.Properties.OpenTime).build().list();
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    // A failed query is routed to onError instead of onNext. In that case neither
                    // showExploreHistory nor complete runs.
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Subscribing is what starts the query; nothing runs before this call, because
        // Observable.create defers its body until subscription.
        observable.subscribe(new Subscriber<List<OpenHistory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed here, and the view is never told about them.
                e.printStackTrace();
            }

            @Override
            public void onNext(List<OpenHistory> openHistories) {
                // showExploreHistory comes before complete, so the view has its data by the time
                // it is told loading has finished.
                mView.showExploreHistory(openHistories);
                mView.complete();
            }
        });
    }
}

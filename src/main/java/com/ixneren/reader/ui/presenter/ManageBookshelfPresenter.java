/*
 * Backs the bookshelf management screen. getBookshelf reads matching shelf rows from the local
 * greenDAO database on an IO thread and hands the list to the view on the main thread.
 * deleteBookshelf sends the chosen ids with the current access token through BookApi and notifies
 * the view when a reply arrives. The database session and token both come from the
 * ReaderApplication singleton. mView, inherited from RxPresenter, must be non-null when a result
 * arrives, because both callbacks use it without a check.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ManageBookshelfContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.dao.BookShelfDao;

public class ManageBookshelfPresenter extends RxPresenter<ManageBookshelfContract.View> implements ManageBookshelfContract.Presenter<ManageBookshelfContract.View>{
    private final String TAG = ManageBookshelfPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public ManageBookshelfPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    @Override
    public void getBookshelf() {
        // Wrapping the blocking query in Observable.create lets it run on Schedulers.io() instead
        // of the UI thread. Any exception from the query goes to onError rather than escaping on
        // the worker thread.
        Observable.create(new Observable.OnSubscribe<List<BookShelf>>() {
            @Override
            public void call(Subscriber<? super List<BookShelf>> subscriber) {
                // 按最近阅读时间倒序查询类型为 2、5、4 的书架书籍
                try {
                    List<BookShelf> bookShelfs = ReaderApplication.getInstance().daoSession.getBookShelfDao().queryBuilder()
                            .whereOr(BookShelfDao.Properties.Data_type.eq(2),BookShelfDao.Properties.Data_type.eq(5),BookShelfDao.Properties.Data_type.eq(4))
                            .orderDesc(BookShelfDao.Properties.LastReaderTime)
                            .build().list();
                    // The whole result is emitted once as a single list, with the most recently
                    // read book first, and it may be empty.
                    subscriber.onNext(bookShelfs);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }


            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BookShelf>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed and the view gets no callback, so a failed query leaves
                // the displayed list as it was.
                e.printStackTrace();
            }

            @Override
            public void onNext(List<BookShelf>list) {

                ((ManageBookshelfContract.View) mView).showBookshelf(list);
            }
        });
    }

    @Override
    public void deleteBookshelf(String deleteBids) {
        // The token is read from ReaderApplication on every call. deleteBids is passed to the API
        // unchanged.
        String access_token = ReaderApplication.getInstance().getToken();
        // Any BaseBean emitted triggers onFinishdeleteBookshelf; the response body is not
        // inspected here.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.deleteBookshelf(access_token,deleteBids), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean bean) {
                ((ManageBookshelfContract.View) mView).onFinishdeleteBookshelf();
            }
        }));
    }
}

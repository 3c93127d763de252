/*
 * Drives the book detail screen by sending requests through BookApi. Each request runs on an IO
 * thread, and its result reaches mView on the main thread through a SampleProgressObserver. Each
 * subscription is registered with addSubscrebe from RxPresenter. Some requests lead to others: a
 * loaded detail triggers the ranking request. The table of contents is read from cache first and
 * fetched over the network only when the cache yields null; the network stream uses the same cache
 * key. A successful single-book subscription refreshes user info and unlocks the whole book
 * locally before the view is told.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookBuyStatusData;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.PlanningRankData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.ui.contract.BookDetailContract;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.BookUnlockHelper;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter<BookDetailContract.View> {

    private static final String TAG = BookDetailPresenter.class.getSimpleName();

    private BookApi bookApi;

    @Inject
    public BookDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetail(final String bookId, long timeTag) {
        String token = ReaderApplication.getInstance().getToken();
        // TextUtils.isEmpty treats null and "" alike, so a missing token is sent as an empty
        // string rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookDetail2(bookId, token, timeTag), new SampleProgressObserver<BookDetail>(mView) {
            @Override
            public void onNext(BookDetail bookDetail) {
                // The ranking is requested only once the detail has arrived, so a failed detail
                // call never triggers it.
                getPlanningRank(bookId);
                mView.showBookDetail(bookDetail);
            }
        }));
    }

    void getPlanningRank(String bookId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getPlanningRank(bookId), new SampleProgressObserver<PlanningRankData>(mView) {
            @Override
            public void onNext(PlanningRankData planningRankData) {
                mView.showPlanningRank(planningRankData);
            }
        }));
    }

    @Override
    public void addBookshelf(String bookID) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", ReaderApplication.getInstance().getToken());
        params.put("book_id", bookID);
        params.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.addBookshelf(params), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.onFinishAddBookshelf();
            }
        }));
    }

    @Override
    public void deleteBookshelf(String bookID) {
        String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.deleteBookshelf(token, bookID), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.onFinishdeleteBookshelf();
            }
        }));
    }

    @Override
    public void getBookDirectory(final long bookId) {
        UserLoginModel userLoginModel = UserManager.getInstance().getLoginModel();
        // The uid is part of the key, so each account has its own cached contents; book 42 for uid
        // 7 is built from "book-toc", 42 and "chapters7".
        final String key = BookTocCache.buildKey("book-toc", bookId, "chapters" + userLoginModel.data.uid);
        // Try the cached table of contents first; fall back to the network when nothing is cached
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(RxHelper.readFromCache(key, BookDirectoryList.class), new SampleProgressObserver<BookDirectoryList>(mView) {
            @Override
            public void onNext(BookDirectoryList bookDirectoryList) {
                // A null from the cache means nothing is stored for this key, so the network path
                // is taken with the same key, letting the fetched list be cached under it.
                if (bookDirectoryList == null) {
                    loadFromNetwork(bookId, key);
                } else {
                    mView.showBookDirectory(bookDirectoryList);
                }
            }
        }));
    }

    void loadFromNetwork(long bookId, String key) {
        String token = ReaderApplication.getInstance().getToken();
        Map<String, String> param = new HashMap<>();
        // The access token is sent only when present; a logged-out request omits the parameter
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            param.put("access_token", token);
        }
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getDirectory(bookId, param).compose(RxHelper.cacheNetworkData(key)), new SampleProgressObserver<BookDirectoryList>(mView) {
            @Override
            public void onNext(BookDirectoryList bookDirectoryList) {
                // The guard keeps a null list from reaching the view, which here is simply ignored
                // rather than reported.
                if (bookDirectoryList != null) {
                    mView.showBookDirectory(bookDirectoryList);
                }
            }
        }));
    }

    @Override
    public void getBookIsBuy(String bookId) {
        String token = ReaderApplication.getInstance().getToken();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookStatus(token, bookId), new SampleProgressObserver<BookBuyStatusData>(mView) {
            @Override
            public void onNext(BookBuyStatusData status) {
                mView.showBookBuyStatus(status);
            }
        }));
    }

    @Override
    public void subscribeForSingleBook(final long bookID) {
        Map data = new HashMap();
        String token = ReaderApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            data.put("access_token", token);
        }
        // The long id is turned into its decimal text, so 1024 becomes "1024", because every value
        // in the map is a string.
        data.put("book_id", bookID + "");
        data.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.subscribeForSingleBook(data), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            protected void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // User info is refreshed first, then the local chapter cache is unlocked, and only
                // then is the view told, so the screen sees the updated state.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                changeCacheForAll(bookID);
                mView.subscribeForSingleBookData(baseBean);
            }
        }));
    }

    /**
     * Marks the given book as wholly unlocked through BookUnlockHelper; it sends no request of its
     * own.
     */
    public void changeCacheForAll(long book){
        BookUnlockHelper.unlockWholeBook(book);
    }

}

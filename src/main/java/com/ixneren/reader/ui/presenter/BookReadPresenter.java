/*
 * Sends the reading screen's account-bound requests through the BookApi of the
 * ChapterDownloadPresenter base. These cover reading and setting a book's auto-subscribe flag,
 * adding a bookmark or a shelf entry, danmaku data, update-notice status, end-of-book data and
 * book detail. Most methods first check for a token, login or cached account from
 * ReaderApplication's user manager or MainActivity, and return without any request when there is
 * none. Each response that is kept is passed unchanged to one matching callback on mView.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookAutoSubscribeStatusResult;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookUpdateNoticeResult;
import com.ixneren.reader.model.DanmakuResult;
import com.ixneren.reader.model.ReaderEndData;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.contract.BookReadContract;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.RequestSignUtils;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BookReadPresenter extends ChapterDownloadPresenter<BookReadContract.View> implements
        BookReadContract.Presenter<BookReadContract.View> {

    /**
     * The BookApi is handed to the ChapterDownloadPresenter base, which owns the bookApi field
     * that every request in this class uses.
     */
    @Inject
    public BookReadPresenter(BookApi bookApi) {
        super(bookApi);
    }

    @Override
    public void getAutoSubscribe(long bid) {
        // Queries one book's auto-subscribe flag. TextUtils.isEmpty skips the call for both a null
        // and an empty token, so a logged-out reader gets no onGetAutoSubscribe callback at all.
        Map<String, String> map = new HashMap<>();
        String access_token = ReaderApplication.getUserManager().getToken();
        if (!TextUtils.isEmpty(access_token)) {
            map.put("access_token", access_token);
            // Concatenation turns the long id into its decimal text, since every map value must be
            // a String; for example, 1024 becomes "1024".
            map.put("book_id", bid + "");
            map.put("app_key", "YOUR_APP_KEY");
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAutoSubscribe(map), new SampleProgressObserver<BookAutoSubscribeStatusResult>(mView) {
                @Override
                public void onNext(BookAutoSubscribeStatusResult rs) {
                    mView.onGetAutoSubscribe(rs);
                }
            }));
        }
    }


    @Override
    public void setAutoSubscribe(long bid, String open) {
        // Sets auto-subscribe for one book. The caller's open string goes unchanged into the type
        // entry, and a null or empty token means nothing is sent.
        Map<String, String> map = new HashMap<>();
        String access_token = ReaderApplication.getUserManager().getToken();
        if (!TextUtils.isEmpty(access_token)) {
            map.put("access_token", access_token);
            map.put("app_key", "YOUR_APP_KEY");
            map.put("book_id", bid + "");
            map.put("type", open);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSetAutoOrder(map), new SampleProgressObserver<BaseBean>(mView) {
                @Override
                public void onNext(BaseBean baseBean) {
                    mView.onSetAutoSubscribe(baseBean);
                }

            }));
        }
    }

    @Override
    public void addBookmark(long bookId, String chapterId) {
        String access_token = ReaderApplication.getUserManager().getToken();
        // Only a null token skips the request here. An empty token is still sent, unlike under the
        // isEmpty check in the two auto-subscribe methods.
        if (access_token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", access_token);
            map.put("book_id", bookId + "");
            map.put("app_key", "YOUR_APP_KEY");
            // The bookmark goes to the same addBookshelf endpoint that addBooshelf uses. The extra
            // chapter_id entry is the only difference between the two requests.
            map.put("chapter_id", chapterId);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.addBookshelf(map), new SampleProgressObserver<BaseBean>(mView) {
                @Override
                public void onNext(BaseBean baseBean) {
                    mView.onFinishOnAddBookmark(baseBean);
                }

            }));
        }
    }

    //隐藏提示toast
    public void addBookmarkNoTips(long bookId, String chapterId) {
        // Builds exactly the same request as addBookmark, but the response reaches no view
        // callback because this observer's onNext is empty.
        String access_token = ReaderApplication.getUserManager().getToken();
        if (access_token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", access_token);
            map.put("book_id", bookId + "");
            map.put("app_key", "YOUR_APP_KEY");
            map.put("chapter_id", chapterId);
            RxHelper.subscribeOnIoObserveMain(bookApi.addBookshelf(map), new SampleProgressObserver<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                }

            });
        }
    }

    /**
     * isCloseView is never sent to the server. It is only carried through to
     * onFinishOnAddBookshelf, so the view gets the same flag back once the add finishes.
     */
    @Override
    public void addBooshelf(long bookId, boolean isCloseView) {
        Map<String, String> map = new HashMap<>();
        String access_token = ReaderApplication.getUserManager().getToken();
        if (access_token != null) {
            map.put("access_token", access_token);
            map.put("book_id", bookId + "");
            map.put("app_key", "YOUR_APP_KEY");
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.addBookshelf(map), new SampleProgressObserver<BaseBean>(mView) {
                @Override
                public void onNext(BaseBean baseBean) {
                    mView.onFinishOnAddBookshelf(baseBean, isCloseView);
                }

            }));
        }
    }

    @Override
    public void getDanmakuInfo() {
        // Needs no token and no book id, so the danmaku data is requested the same way whether or
        // not a reader is logged in.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getDanmakuReslut(), new SampleProgressObserver<DanmakuResult>(){
            @Override
            public void onNext(DanmakuResult danmakuResult) {
                mView.showDanmakuInfo(danmakuResult);
            }
        }));
    }

    @Override
    public void getSubscribeUpdateStatus(String bid) {
        // This method is gated on isLogined rather than on the token itself. The token is then
        // read again from the user manager to fill the map.
        if(ReaderApplication.getUserManager().isLogined()) {
            Map<String, String> map = new HashMap<>();
            map.put("app_key", "YOUR_APP_KEY");
            map.put("access_token", ReaderApplication.getUserManager().getToken());
            map.put("book_id", bid);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getSubscribeUpdateStatus(map), new SampleProgressObserver<BookUpdateNoticeResult>(){
                @Override
                public void onNext(BookUpdateNoticeResult bookUpdateNoticeResult) {
                    mView.onGetSubscribeUpdateStatus(bookUpdateNoticeResult);
                }
            }));
        }
    }

    @Override
    public void setSubscribeUpdate(String bid) {
        // Turns on update notices for one book. Unlike getSubscribeUpdateStatus, it does not check
        // isLogined first and puts whatever getToken returns into the map.
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("access_token", ReaderApplication.getUserManager().getToken());
        map.put("book_id", bid);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postSubscribeUpdate(map), new SampleProgressObserver<BaseBean>(mView){
            @Override
            public void onNext(BaseBean baseBean) {
                mView.onSetSubscribeUpdate(baseBean);
            }
        }));
    }

    @Override
    public void getBookEndStatus(String bookId) {
        // The cached account from MainActivity must exist and have a positive uid, because that
        // uid feeds the request signature below. Without one, nothing is requested.
        AcountInfoResult acountInfoResult = MainActivity.sAcountInfoResult;
        if (acountInfoResult == null || acountInfoResult.data.uid <= 0) {
            return;
        }
        // type starts at 0 and is replaced by the value the user manager stored for this book id.
        // For example, a book id absent from bookEndStatusMap is requested with type 0.
        int type = 0;
        HashMap<String, Integer> bookEndStatusMap = ReaderApplication.getUserManager().bookEndStatusMap;
        if (bookEndStatusMap.containsKey(bookId)) {
            type = bookEndStatusMap.get(bookId);
        }
        // RequestSignUtils.sign combines the uid, book id and type, so the same type value goes
        // both into the request and into its signature. The device id is sent alongside them.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookEndStatus(bookId, ReaderApplication.getUserManager().getToken(), type, RequestSignUtils.sign(acountInfoResult.data
                .uid, bookId, type), DeviceUtils.getDeviceId(ReaderApplication.getInstance())), new SampleProgressObserver<ReaderEndData>(){
            @Override
            public void onNext(ReaderEndData result) {
                mView.onGetBookEndStatus(result);
            }
        }));
    }

    @Override
    public void getBookdetail(String bookId) {
        // Book detail needs no token. The fixed 1L second argument is passed on to getBookDetail
        // as is.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookDetail(bookId,1L), new SampleProgressObserver<BookDetail>(){
            @Override
            public void onNext(BookDetail bookDetail) {
                mView.onGetBookDetail(bookDetail);
            }
        }));
    }

}

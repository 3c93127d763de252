package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.ui.contract.ChapterDownloadContract;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the view type so subclasses of ChapterDownloadContract.View can reuse it. bookApi
 * comes from BookDirectoryPresenter.
 */
public class ChapterDownloadPresenter<T extends ChapterDownloadContract.View> extends BookDirectoryPresenter<T> implements ChapterDownloadContract.Presenter<T> {
    private final String TAG = ChapterDownloadPresenter.class.getSimpleName();

    @Inject
    public ChapterDownloadPresenter(BookApi bookApi) {
        super(bookApi);
    }

    /**
     * Only the first non-empty chapter list is reported, in this order: success, already
     * subscribed, not enough balance, failed. Only the first two update the cache.
     */
    @Override
    public void subscribe(final long bookId, ChapterSubscribeBean bean) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.subscribe(bookId, bean), new SampleProgressObserver<SubscribeResult>(mView) {
            @Override
            public void onNext(SubscribeResult result) {
                // Any nonzero status code skips the view callbacks, and startDownload is not
                // called.
                if (result != null && result.status.code == 0) {
                    if (result.data.success_chapters.size() > 0) {
                        mView.successSubscribe(result.data.success_chapters, true);
                        changeCache(result, bookId);
                    } else if (result.data.is_subscribed_chapters.size() > 0) {
                        mView.successSubscribe(result.data.is_subscribed_chapters, false);
                        changeCache(result, bookId);
                    } else if (result.data.not_enough_kb_chapters.size() > 0) {
                        mView.failSubscribe(result.data.not_enough_kb_chapters);
                    }
                    else if (result.data.failed_chapters.size() > 0) {
                        mView.failSubscribe(result.data.failed_chapters);
                    }

                    // Download starts for any code-0 result, even when every chapter list is empty
                    // or the chapters failed.
                    mView.startDownload();
                }
            }
        }));
    }

    /**
     * The token is sent only when non-empty. The book id is sent as a decimal string, e.g. 123
     * becomes "123".
     */
    @Override
    public void subscribeForSingleBook(final long bookId) {
        Map<String, String> params = new HashMap<>();
        String token = ReaderApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("access_token", token);
        }
        params.put("book_id", bookId + "");
        params.put("app_key", "YOUR_APP_KEY");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.subscribeForSingleBook(params), new SampleProgressObserver<BaseBean>(mView) {

            @Override
            protected void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onNext(BaseBean data) {
                // Posts an event so listeners reload user info after the whole-book purchase.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                // Clears the cache for the whole book before it is added to the bookshelf.
                changeCacheForAll(bookId);
                addBooshelf(bookId, false);
            }
        }));
    }

    /**
     * Does nothing here, so the call in subscribeForSingleBook has no effect.
     */
    @Override
    public void addBooshelf(long bookId, boolean isFormBookDirectoryActivity) {

    }


    @Override
    public void getUserInfo(int type) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAcountInfo(type), new SampleProgressObserver<AcountInfoResult>(mView) {
            @Override
            public void onNext(AcountInfoResult data) {
                mView.showUserInfo(data);
            }
        }));
    }
}

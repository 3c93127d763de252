/*
 * IntentService that fetches one chapter per intent, caches it through CacheManager, and updates
 * the per-book progress maps held by ReaderApplication. downloadChapterMap maps a book id to its
 * chapter ids, each set to 0 (not done) or 1 (done). Once a book's map has no 0 left, that book is
 * removed and a ChapterDownloadFinishEvent is posted. download_type picks the success event: 1
 * posts BookDetailsDownloadSuccessEvent, 2 posts DownloadChapterSuccessEvent. Intents are handled
 * one at a time, and the progress map is cleared when the service is destroyed.
 */
package com.ixneren.reader.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.model.ChapterContent;
import com.ixneren.reader.support.BookDetailsDownloadSuccessEvent;
import com.ixneren.reader.support.ChapterDownloadFinishEvent;
import com.ixneren.reader.support.DownloadChapterSuccessEvent;
import com.justwayward.reader.manager.CacheManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 章节下载服务
 */
public class ChapterDownloadService extends IntentService {

    public static final String BOOK_ID = "BOOK_DETAIL";

    public static final String BOOK_NAME = "BOOK_NAME";

    public static final String CHAPTER_ID = "CHAPTER_ID";

    public static final String DOWNLOAD_TYPE = "download_type";

    @Inject
    BookApi bookApi;

    /**
     * bookid, chapterId, bookName and download_type are overwritten by each intent and read later
     * by the observer callbacks and setChapterStatus.
     */
    long bookid;

    long chapterId;

    String bookName;

    public ChapterDownloadService() {
        super("ChapterDownloadService");
        // Injection runs in the constructor, so bookApi is set before any intent is handled.
        ReaderApplication.getInstance().getAppComponent().inject(this);
    }

    int download_type;

    @Override
    protected void onHandleIntent(Intent intent) {
        bookid = intent.getLongExtra(BOOK_ID, 0);
        chapterId = intent.getLongExtra(CHAPTER_ID, 0);
        bookName = intent.getStringExtra(BOOK_NAME);
        // Without this extra, download_type defaults to 2.
        download_type = intent.getIntExtra(DOWNLOAD_TYPE, 2);
        // A missing id reads as 0 and ends the intent with no event posted.
        if (bookid <= 0 || chapterId <= 0) {
            return;
        }
        // A chapter already cached under the "Free" tag is not fetched again; for type 1 it is
        // still marked done so the book's progress can finish.
        if (CacheManager.getInstance().getChapterFile("" + bookid, chapterId, "Free") != null) {
            if (download_type == 1) {
                setChapterStatus();
            }
            return;
        }
        String token = ReaderApplication.getInstance().getToken();
        Map<String, String> headParams = new HashMap<>();
        // The access_token header is sent only when a token exists.
        if (!TextUtils.isEmpty(token)) {
            headParams.put("access_token", token);
        }
        bookApi.getChapterContent(bookid, chapterId, headParams).subscribe(new Observer<ChapterContent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Map<String, HashMap<String, Integer>> downloadMap = ReaderApplication.getInstance().failedChapterMap;
                HashMap<String, Integer> chapterIdsMap = null;
                if (downloadMap == null)
                    return;
                chapterIdsMap = downloadMap.get("" + bookid);
                if (chapterIdsMap == null) {
                    chapterIdsMap = new HashMap<>();
                }
                chapterIdsMap.put(chapterId + "", 0);
                // Type 1 counts even a failed chapter as done in downloadChapterMap, so one
                // failure does not hold back that book's finish event.
                if (download_type == 1) {
                    setChapterStatus();
                }
            }

            @Override
            public void onNext(ChapterContent chapterContent) {
                if (chapterContent != null && chapterContent.data != null) {
                    // subscribe == 0 saves the chapter under the "Vip" tag and any other value
                    // under "Free"; the cache check at the start of onHandleIntent only finds
                    // "Free" copies.
                    CacheManager.getInstance().saveChapterFile("" + chapterContent.data.book_id, chapterContent.data, chapterContent.data.subscribe == 0 ? "Vip" : "Free");
                }
                Map<String, HashMap<String, Integer>> downloadMap = ReaderApplication.getInstance().downloadChapterMap;
                HashMap<String, Integer> chapterIdsMap = downloadMap.get("" + bookid);
                if (chapterIdsMap != null) {
                    // Only chapter ids already in the book's map are marked done, keyed by the id
                    // in the response rather than the requested chapterId.
                    if (chapterIdsMap.containsKey("" + chapterContent.data.id)) {
                        chapterIdsMap.put(chapterContent.data.id + "", 1);
                    }
                    // Example: {"5":1,"6":0} becomes {"5":1,"6":1} once chapter 6 arrives; no 0
                    // remains, so the book is removed and the finish event is posted.
                    if (!chapterIdsMap.values().contains(0)) {
                        downloadMap.remove(bookid + "");
                        EventBus.getDefault().post(new ChapterDownloadFinishEvent(bookName));//全部下载完成
                        Log.e("下载书籍完成", "《" + bookName + "》下载完成");
                    } else {
                        Map<String, Long> downloadingMap = ReaderApplication.getInstance().downloadingChapterMap;
                        long id = downloadingMap.get("" + bookid);
                        if (id > 0 && id == chapterId) {
                        }
                    }
                    // The per-chapter success event goes out only when the book had a progress
                    // map; types other than 1 and 2 post nothing.
                    switch (download_type) {
                        case 1:
                            EventBus.getDefault().post(new BookDetailsDownloadSuccessEvent(chapterContent.data.book_id, chapterContent.data.id));
                            break;
                        case 2:
                            EventBus.getDefault().post(new DownloadChapterSuccessEvent(chapterContent.data.book_id, chapterContent.data.id));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Marks the current chapterId done without a network result and finishes the book if no 0
     * remains. While the book has a map, it posts BookDetailsDownloadSuccessEvent whatever
     * download_type is.
     */
    public void setChapterStatus() {
        Map<String, HashMap<String, Integer>> downloadMap = ReaderApplication.getInstance().downloadChapterMap;
        HashMap<String, Integer> chapterIdsMap = downloadMap.get("" + bookid);
        if (chapterIdsMap != null) {
            if (chapterIdsMap.containsKey(chapterId + "")) {
                chapterIdsMap.put(chapterId + "", 1);
            }
            if (!chapterIdsMap.values().contains(0)) {
                downloadMap.remove(bookid + "");
                EventBus.getDefault().post(new ChapterDownloadFinishEvent(bookName));//全部下载完成
            }
            EventBus.getDefault().post(new BookDetailsDownloadSuccessEvent(bookid, chapterId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service stops once its intent queue is empty, so clearing here drops progress for
        // every book, and unfinished books never post a finish event.
        final Map<String, HashMap<String, Integer>> map = ReaderApplication.getInstance().downloadChapterMap;
        int size = map.size();
        map.clear();
    }

}

/*
 * Loads a book's table of contents for the directory view, reading a cached copy first and falling
 * back to the network for an online book or to parsing the text file for a local one when the
 * cache emits null. Local parsing reads the file byte by byte and splits it into lines. A new
 * chapter starts at each short line that matches a "第…章"-style heading, and each chapter records
 * its byte offset and line count. Every request is registered through addSubscrebe, and the
 * parsing loop stops once mCompositeSubscription reports it is unsubscribed. changeCache and
 * changeCacheForAll pass unlock results on to BookUnlockHelper.
 */
package com.ixneren.reader.ui.presenter;

import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.gson.ApiCodeException;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.LoadingProgressEvent;
import com.ixneren.reader.ui.contract.BookDirectoryContract;
import com.ixneren.reader.utils.ACache;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.BookUnlockHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class BookDirectoryPresenter<T extends BookDirectoryContract.View>
        extends RxPresenter<T>
        implements BookDirectoryContract.Presenter<T> {

    private final String TAG = BookDirectoryPresenter.class.getSimpleName();

    public BookApi bookApi;

    @Inject
    public BookDirectoryPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDirectory(final long book_id) {
        UserLoginModel userBaseResult = UserManager.getInstance().getLoginModel();
        // The key includes the uid, so each user gets a separate cached directory; for example,
        // book 42 and uid 7 build the key from "book-toc", 42 and "chapters7".
        final String key = BookTocCache.buildKey("book-toc", book_id, "chapters" + userBaseResult.data.uid);
        Observable<BookDirectoryList> observable = RxHelper.readFromCache(key, BookDirectoryList.class);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookDirectoryList>(mView) {
            @Override
            public void onNext(BookDirectoryList bookDirectoryList) {
                // A null cache result means a miss, and loadFromNetwork then fetches the directory
                // under the same key.
                if (bookDirectoryList == null) {
                    loadFromNetwork(book_id, key);
                } else {
                    mView.showBookDirectory(bookDirectoryList);
                }
            }
        }));
    }

    /**
     * A null path does nothing. Otherwise the cache entry for this file is tried first, and
     * doLocalBook parses the file only when that entry is null.
     */
    public void getBookDirectoryFromLocal(final String path) {
        if (path != null) {
            // Path separators become "-" so that the path can form one key segment, for example
            // "/sdcard/a.txt" becomes "-sdcard-a.txt". The suffix "chapterslocal" keeps these
            // entries apart from per-user network entries.
            final String key = BookTocCache.buildKey("book-toc", path.replaceAll(File.separator, "-"), "chapterslocal");
            Observable<BookDirectoryList> observable = RxHelper.readFromCache(key, BookDirectoryList.class);
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookDirectoryList>(mView) {
                @Override
                public void onNext(BookDirectoryList bookDirectoryList) {
                    if (bookDirectoryList == null) {
                        doLocalBook(path, key);
                    } else {
                        if (mView != null) {
                            mView.showBookDirectory(bookDirectoryList);
                        }
                    }
                }
            }));
        }
    }

    /**
     * Parsing runs inside the observable when it is subscribed. The result is then stored as JSON
     * under key in ACache and shown if the view is still attached.
     */
    final void doLocalBook(final String path, final String key) {
        Observable<BookDirectoryList> observable = Observable.create((Subscriber<? super BookDirectoryList> subscriber) -> {
            try {
                File file = new File(path);
                if (file != null && file.exists()) {
                    // The charset detected here is used both to decode each line and to measure
                    // its byte length for chapter offsets.
                    subscriber.onNext(initDB(path, ReaderUtils.getFileCharset(file)));
                    subscriber.onCompleted();
                } else {
                    // A path that does not exist is reported to the observer as an
                    // ApiCodeException with code 404.
                    subscriber.onError(new ApiCodeException(404, "文件错误"));
                    subscriber.onCompleted();
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).map((bookDirectoryList) -> {
            try {
                // A failed cache write is only logged, and the parsed list is still passed on for
                // display.
                ACache.get(ReaderApplication.getInstance()).put(key, new Gson().toJson(bookDirectoryList, BookDirectoryList.class));
            } catch (Exception e) {
                Logger.e(e, "");
            }
            return bookDirectoryList;
        });

        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookDirectoryList>(mView) {
            @Override
            public void onNext(BookDirectoryList bookDirectoryList) {
                if (null != mView) {
                    mView.showBookDirectory(bookDirectoryList);
                }
            }
        }));
    }

    /**
     * Builds the directory from a JSON template holding one volume with an empty chapter list, so
     * every chapter is appended to volumes.get(0). Read errors are caught and printed, so a partly
     * parsed list can still be returned.
     */
    private BookDirectoryList initDB(String path, String charsetName) {
        BookDirectoryList bookList = new Gson().fromJson("{\"status\":{\"code\":0,\"msg\":\"succ\"},\"data\":{\"volumes\":[{\"code\":100,\"chapters\":[],\"name\":\"\",\"id\":0}]},\"token\":\"\"}", BookDirectoryList.class);
        String bid = path.replaceAll(File.separator, "-");
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            File file = new File(path);
            // The book name is the full file path, not a title taken from the text.
            bookList.data.book_name = path;
            inputStream = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            int k;
            // A heading has up to 8 leading spaces and up to 14 other characters, then "第", a 1–8
            // character number in Chinese or digits, and one of 回章节卷部集册话篇; for example, "第十二章 风起"
            // matches. The matcher is reused through reset for each line.
            Matcher matcher = Pattern.compile("^ {0,8}.{0,14}第\\s{0,6}[一二三四五六七八九十零百千万壹贰叁肆伍陆柒捌拾0-9１２３４５６７８９０]{1,8}\\s{0,6}[回章节卷部集册话篇].{0,20}").matcher("");
            // i counts the lines read so far in the current chapter. It is zero only before the
            // first line of the file.
            int i = 0;
            // offset is the byte position where the current line starts.
            long offset = 0;
            long fileLength = file != null ? file.length() : 0;
            long locProgress = 0;
            EventBus eventBus = EventBus.getDefault();
            LoadingProgressEvent progressEvent = new LoadingProgressEvent(0);
            BookDirectoryList.Chatper chatper = null;
            int newLineSize = 2;
            // Bytes are collected until a line-end byte, so multi-byte characters are decoded only
            // as whole lines.
            while ((k = inputStream.read()) != -1) {
                if (k == 10 || k == 13) {
                    // A CR is taken as the start of CRLF: the next byte is skipped unread and the
                    // terminator counts as 2 bytes, while a bare LF counts as 1.
                    if (k == 13) {
                        inputStream.skip(1);// 跳过\n
                        newLineSize = 2;
                    } else if (k == 10) {
                        newLineSize = 1;
                    }
                    // 订阅已取消时停止解析
                    if (mCompositeSubscription != null) {
                        if (mCompositeSubscription.isUnsubscribed()) {
                            break;
                        }
                    }
                    String temps = outputStream.toString(charsetName);
                    // The first line always opens the first chapter at offset 0 and uses its own
                    // text as the chapter name.
                    if (i == 0) {
                        chatper = bookList.new Chatper();
                        initChapter(bookList, chatper, temps, offset);
                    }
                    // Lines of 35 characters or more are never taken as headings. This keeps body
                    // text that happens to contain "第…章" from splitting chapters. A heading on the
                    // first line already opened the first chapter above.
                    if (i > 0 && temps.length() < 35 && matcher.reset(temps).find()) {
                        // 这是个过程，关闭前一章，新建一章
                        chatper.line_number = i;
                        i = 0;
                        bookList.data.volumes.get(0).chapters.add(chatper);
                        chatper = bookList.new Chatper();
                        initChapter(bookList, chatper, temps, offset);
                    }
                    // For example, "第一章" followed by CRLF adds 9+2 = 11 bytes in UTF-8, or 6+2 = 8
                    // bytes in GBK.
                    offset += temps.getBytes(charsetName).length + newLineSize;
                    i++;

                    // 进度提升时才发送进度事件
                    long temp = offset * 100 / fileLength;
                    if (temp > locProgress) {
                        locProgress = temp;
                        progressEvent.mProgress = locProgress;
                        eventBus.post(progressEvent);
                    }
                    outputStream.reset();

                } else {
                    outputStream.write(k);
                }
            }
            // The last chapter is closed after the loop. If no chapter was opened yet, the
            // remaining text becomes the only chapter.
            if (chatper == null) {
                chatper = bookList.new Chatper();
                initChapter(bookList, chatper, outputStream.toString(charsetName), offset);
            }
            // The +1 counts the text after the final line end, even if that text is empty. A
            // next_id of -1 marks this as the last chapter.
            chatper.line_number = i + 1;
            chatper.next_id = -1;

            bookList.data.volumes.get(0).chapters.add(chatper);
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return bookList;
    }

    /**
     * Names longer than 18 characters are cut to 18 and given "..." before trimming. The ids
     * follow insertion order: with 2 chapters already added, the new chapter gets id 3, next_id 4
     * and last_id 2, and the first chapter gets last_id 0.
     */
    private void initChapter(BookDirectoryList bookList,
                             BookDirectoryList.Chatper chatper,
                             String temps,
                             long offset) {
        if (temps.length() > 18) {
            chatper.name = temps.substring(0, 18) + "...";
        } else {
            chatper.name = temps;
        }
        chatper.name = chatper.name.trim();
        chatper.free = 1;
        chatper.id = bookList.data.volumes.get(0).chapters.size() + 1;
        chatper.next_id = chatper.id + 1;
        chatper.last_id = chatper.id - 1;
        chatper.offset = offset;
        if (chatper.last_id < 0) {
            chatper.last_id = 0;
        }
    }

    /**
     * Nothing happens when data is null. A non-empty success_chapters list takes precedence, and
     * is_subscribed_chapters is used only when success_chapters is null or empty.
     */
    public void changeCache(SubscribeResult subscribeResult, long book_id) {
        if (subscribeResult.data != null
                && (subscribeResult.data.success_chapters != null || subscribeResult.data.is_subscribed_chapters != null)) {
            if (subscribeResult.data.success_chapters != null && subscribeResult.data.success_chapters.size() > 0) {
                BookUnlockHelper.unlockChapters(book_id, subscribeResult.data.success_chapters);
            } else if (subscribeResult.data.is_subscribed_chapters != null && subscribeResult.data.is_subscribed_chapters.size() > 0) {
                BookUnlockHelper.unlockChapters(book_id, subscribeResult.data.is_subscribed_chapters);
            }
        }
    }

    public void changeCacheForAll(long book_id) {
        BookUnlockHelper.unlockWholeBook(book_id);
    }

    /**
     * The token is sent only when it is non-empty, and price_extend is always "1". The response
     * passes through RxHelper.cacheNetworkData under the same key that getBookDirectory reads.
     */
    final void loadFromNetwork(long book_id, String key) {
        String token = ReaderApplication.getInstance().getToken();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("access_token", token);
        }
        params.put("price_extend", "1");

        Observable<BookDirectoryList> observable = bookApi.getDirectory(book_id, params)
                .compose(RxHelper.cacheNetworkData(key));
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(observable, new SampleProgressObserver<BookDirectoryList>(mView) {
            @Override
            public void onNext(BookDirectoryList bookDirectoryList) {
                // Null results are dropped, so the view is not called without a directory.
                if (bookDirectoryList != null) {
                    mView.showBookDirectory(bookDirectoryList);
                }
            }
        }));
    }
}

/*
 * Loads one chapter's text and lays it out for the reader view. loadChapter cancels pending
 * repaints and hands a RunTask to a shared background pool. The task reads a slice of a local book
 * file, reuses the chapter cache, or fetches the chapter over BookApi; when the book's
 * auto-subscribe preference is on, it first subscribes to a VIP chapter. Every successful path
 * ends in loadFromFile, which decodes or AES-decrypts the text, turns the chapter name and body
 * into elements, lays them out into paragraphs and then pages through the Chapter, sets the
 * chapter status and schedules a repaint on the main thread. The Chapter's status is the state
 * these steps share: it guards against loading twice and records failure.
 */
package com.lordalio.module.read.util;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.ChapterContent;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.NeedLoginEvent;
import com.ixneren.reader.support.RefreshChapterListEvent;
import com.ixneren.reader.support.ReadPageFirstPayEvent;
import com.ixneren.reader.support.ReadPageFirstRewardEvent;
import com.ixneren.reader.support.RequestADEvent;
import com.ixneren.reader.support.UpdateMyMessageEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.AesUtils;
import com.ixneren.reader.utils.BookUnlockHelper;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DeviceUtils;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.RequestSignUtils;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.TextHelper;
import com.ixneren.reader.utils.UserManager;
import com.lordalio.config.ReaderConfig;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.reader.Article;
import com.lordalio.module.read.reader.Chapter;
import com.lordalio.module.read.reader.LineBlock;
import com.lordalio.module.read.reader.Paragraph;
import com.lordalio.module.read.reader.RElement;
import com.lordalio.module.read.reader.RText;
import com.lordalio.module.read.reader.RTitle;
import com.justwayward.reader.manager.CacheManager;
import com.justwayward.reader.utils.FileUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChapterHelper {

    private static final String TAG = ChapterHelper.class.getSimpleName();
    /**
     * Static, so one cached pool is shared by every ChapterHelper; each loadChapter adds a task,
     * and tasks for different chapters may run at the same time.
     */
    public static ExecutorService threadpool = Executors.newCachedThreadPool();
    /**
     * 页面容器
     */
    private Article article;
    /**
     * 配置字符集。
     */
    private final String charset = "UTF-8";
    /**
     * Bound to the main looper, so RepaintTask runs on the UI thread even when loadFromFile runs
     * on a pool thread.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the Dagger members injector during the constructor; every network step in RunTask and
     * checkReadCanDoSomeThing goes through it.
     */
    @Inject
    BookApi bookApi;

    /**
     * @param article Article对象。
     */
    public ChapterHelper(Article article) {
        this.article = article;
        // Must run before any task uses bookApi, which stays null until injection sets it.
        ReaderApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * 是否垂直滚动模式。
     *
     * @return 是否垂直滚动
     */
    public boolean isVerticalScrollMode() {
        // True when the stored page orientation equals 1; loadFromFile then calls onePageLayout
        // instead of morePagesLayout.
        return TangYuanSharedPrefUtils.getInstance().getReaderPageOrientation(2) == 1;
    }

    /**
     * @param leftChapter       要加载的章节
     * @param rightChapter      下一章节
     * @param isFromAutoNextBtn 传给排版的参数，大于-1时定位到排版返回的位置
     */
    public void loadChapter(Chapter leftChapter, Chapter rightChapter, int isFromAutoNextBtn) {
        // Drops repaints still queued from an earlier load, so a stale RepaintTask does not fire
        // while the new chapter loads; it does not stop an earlier task that is already running in
        // the pool.
        refreshHandler.removeCallbacksAndMessages(null);
        // Loading happens off the calling thread, so this method returns before the chapter has
        // content; the outcome shows up later in the chapter's status and the delayed repaint.
        threadpool.execute(new RunTask(leftChapter, rightChapter, isFromAutoNextBtn));

        if (rightChapter != null) {
            StatisticsTracker.getInstance().track("readNovels", rightChapter);
        } else {
            StatisticsTracker.getInstance().track("readNovels", leftChapter);
        }
        //首次付费弹窗
        Chapter rChapter = rightChapter != null ? rightChapter : leftChapter;
        // The first-payment prompt concerns the next chapter when there is one, else the loaded
        // one. It needs a VIP chapter, a logged-in user, cached account info with first_pay 1 and
        // no earlier prompt.
        if (rChapter.isVip() && UserManager.getInstance().isLogined()) {
            if (!ConfigPreferences.getInstance().getBoolean("isShowFirstChargeDialog", false) && MainActivity.sAcountInfoResult != null && MainActivity.sAcountInfoResult.data.first_pay == 1) {
                EventBus.getDefault().post(new ReadPageFirstPayEvent());
                // The flag is stored right after posting and is checked first, so the prompt is
                // shown only once.
                ConfigPreferences.getInstance().putBoolean("isShowFirstChargeDialog", true);
            }
        }
    }

    /**
     * Carries one load request to the pool; progress is the isFromAutoNextBtn value that is passed
     * on to layout.
     */
    class RunTask implements Runnable {
        Chapter self;
        Chapter next;
        int progress;

        public RunTask(Chapter leftChapter, Chapter rightChapter, int isFromAutoNextBtn) {
            this.self = leftChapter;
            this.next = rightChapter;
            this.progress = isFromAutoNextBtn;
        }

        @Override
        public void run() {
            // Status 3 is set before any work, so a second RunTask for the same chapter object
            // returns at once while this one is loading.
            if (self.getStatus() != 3) {
                self.setStatus(3);
                // Local chapters read a slice of the book file on disk; a missing file sets status
                // 4, the value this class uses for a failed load.
                if (self.isLocal()) {
                    File file = new File(self.getFilePath());
                    if (file != null && file.exists()) {
                        loadFromFile(file, self, next, progress);
                    } else {
                        self.setStatus(4);
                    }
                } else {
                    // A one-book bean from ReaderMainActivity disables the auto-subscribe branch
                    // below, which sends the load through the ordinary cache lookup instead.
                    Activity activity = article.getView().getActivity();
                    BookDetail.DataBean.OneBookBean oneBookBean = null;
                    if (activity instanceof ReaderMainActivity) {
                        oneBookBean = ((ReaderMainActivity) activity).getOneBookBean();
                    }
                    // Auto-subscribe is a per-book preference, keyed by the constant plus the book
                    // id.
                    if (ConfigPreferences.getInstance().getBoolean(Constants.autoSubscribeKey + article.getBookid(), false) && oneBookBean == null) {//自动订阅
                        File file = CacheManager.getInstance().getChapterFile(self.getBookId(), Long.parseLong(self.getChapterId())
                                , "Free");
                        // A chapter cached under Free wins, and a null file counts as a cache
                        // miss. Only a VIP chapter without a cached file triggers a subscription;
                        // other chapters are fetched directly.
                        if (file != null) {//先获取免费章节，没有再获取付费章节
                            loadFromFile(file, self, next, progress);
                        } else if (self.isVip()) {
                            // Without a login no subscription is attempted: a login prompt is
                            // requested and the load fails with status 4.
                            if (!ReaderApplication.getInstance().isLogined()) {
                                EventBus.getDefault().post(new NeedLoginEvent());
                                self.setStatus(4);
                            }else {
                                ChapterSubscribeBean bean = new ChapterSubscribeBean();
                                bean.access_token = ReaderApplication.getInstance().getToken();
                                bean.app_key = "YOUR_APP_KEY";
                                bean.chapter_ids = self.getChapterId();
                                // Subscribes to this single chapter by id; the result decides
                                // whether the content is then fetched as unlocked.
                                bookApi.subscribe(Long.parseLong(self.getBookId()), bean).subscribe(new SampleProgressObserver<SubscribeResult>(null) {
                                    @Override
                                    public void onNext(SubscribeResult result) {
                                        if (result != null) {
                                            SubscribeResult.DataBean.SuccessChaptersBean bean = null;
                                            // Takes the first newly subscribed chapter, or failing
                                            // that the first already-subscribed one; with both
                                            // lists empty, bean stays null and the else branch
                                            // runs.
                                            if (result.data.success_chapters.size() > 0) {
                                                bean = result.data.success_chapters.get(0);
                                            } else if (result.data.is_subscribed_chapters.size() > 0) {
                                                bean = result.data.is_subscribed_chapters.get(0);
                                            }
                                            //判断订阅的章节id是否和当前章节是同一章节
                                            if (bean != null && bean.id == Long.parseLong(self.getChapterId())) {
                                                //订阅成功
                                                self.setVip(false);
                                                // VIP is cleared just before this call, so
                                                // getContent saves and looks up the chapter under
                                                // Free, the same category the free-first lookup
                                                // above checks on the next load.
                                                getContent();
                                                EventBus.getDefault().post(new RefreshChapterListEvent(result));
                                            } else {
                                                Logger.i("订阅失败");
                                                // Not subscribed: status 5 is set and the content is
                                                // still requested, and the chapter list is told to
                                                // refresh in either case.
                                                self.setStatus(5);
                                                getContent();
                                                EventBus.getDefault().post(new RefreshChapterListEvent(result));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed subscription fails the load; the login prompt
                                        // is posted only if the user is logged out by this time.
                                        self.setStatus(4);
                                        if (!ReaderApplication.getInstance().isLogined()) {
                                            EventBus.getDefault().post(new NeedLoginEvent());
                                        }
                                    }
                                });
                            }
                        } else {
                            getContent();
                        }
                    } else {
                        // Without auto-subscribe, the cache category follows the chapter's VIP
                        // flag, and a miss falls through to the network.
                        File file = CacheManager.getInstance().getChapterFile(self.getBookId(), Long.parseLong(self.getChapterId())
                                , self.isVip() ? "Vip" : "Free");
                        if (file != null) {
                            loadFromFile(file, self, next, progress);
                        } else {
                            getContent();
                        }
                    }
                }
            }
        }


        /**
         * Fetches the chapter from BookApi, caches the payload, reads it back as the cache file
         * and hands that file to loadFromFile; a request error or a missing cache file leaves
         * status 4.
         */
        void getContent() {
            String accessToken = ReaderApplication.getInstance().getToken();
            Map<String, String> params = new HashMap<>();
            // The token is sent only when present; otherwise the request carries no parameters.
            if (!TextUtils.isEmpty(accessToken)) {
                params.put("access_token", accessToken);
            }
            bookApi.getChapterContent(Long.parseLong(self.getBookId()), Long.parseLong(self.getChapterId()), params)
                    .subscribe(new SampleProgressObserver<ChapterContent>(null) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            self.setStatus(4);
                        }

                        @Override
                        public void onNext(ChapterContent mData) {
                            // The category comes from the VIP flag as it stands before the free
                            // check below can clear it, so the lookup just after uses the same
                            // category.
                            CacheManager.getInstance().saveChapterFile(self.getBookId(), mData.data, self.isVip() ? "Vip" : "Free");

                            //获取免费章节统计
                            if (mData.data.free == 1) {
                                String bookId = mData.data.book_id + "";
                                // Only chapters the server marks free (free == 1) count toward the
                                // read statistics.
                                checkReadCanDoSomeThing(bookId);
                            }
                            File file = CacheManager.getInstance().getChapterFile(self.getBookId(), Long.parseLong(self.getChapterId())
                                    , self.isVip() ? "Vip" : "Free");
                            if (file != null) {
                                // A VIP chapter delivered as free is unlocked through
                                // BookUnlockHelper and its flag is cleared, so loadFromFile lays
                                // it out with status 2 instead of the VIP status 5.
                                if (self.isVip() && mData.data.free == 1) {
                                    BookUnlockHelper.unlockChapter(mData.data.book_id, mData.data.id);
                                    self.setVip(false);
                                }
                                loadFromFile(file, self, next, progress);
                            } else {
                                self.setStatus(4);
                            }

                        }
                    });
        }
    }

    /**
     * 阅读检测统计。
     */
    final synchronized void checkReadCanDoSomeThing(String bookId) {
        // Counts one more read, both overall and for the book, in counters held on the
        // application, and at certain totals reports the count or announces a reward. The method
        // is synchronized on this helper, so calls through the same instance do not interleave
        // their updates.
        HashMap<String, Integer> map = ReaderApplication.getInstance().bookReadCounts;
        ReaderApplication.getInstance().totalReadCount++;
        int count = 0;
        if (map.containsKey(bookId)) {
            count = map.get(bookId);
        } else {
            // A new book starts at 0 here and becomes 1 just below.
            map.put(bookId, 0);
        }
        count++;
        map.put(bookId, count);

        if (MainActivity.sAcountInfoResult != null) {
            // Runs only when account info is cached and the total is a positive multiple of 100;
            // e.g. 300 reaches only the reward check, while 500 also posts the count.
            if (ReaderApplication.getInstance().totalReadCount > 0 && ReaderApplication.getInstance().totalReadCount % 100 == 0) {
                //阅读到100章的倍数才统计
                switch (ReaderApplication.getInstance().totalReadCount) {
                    // The cases fall through to one body, so 500, 1000 and 2000 are the only
                    // totals reported to the server, and only for a positive uid.
                    case 500:
                    case 1000:
                    case 2000:
                        if (UserManager.getInstance().getAccountInfo().data.uid > 0) {
                            Map<String, String> params = new HashMap<>();
                            params.put("app_key", "YOUR_APP_KEY");
                            params.put("read_num", "" + ReaderApplication.getInstance().totalReadCount);
                            params.put("access_token", ReaderApplication.getInstance().getToken());
                            // The signed token is built by RequestSignUtils from the uid and the
                            // read total.
                            params.put("token", RequestSignUtils.generateToken(UserManager.getInstance().getAccountInfo().data.uid, ReaderApplication.getInstance().totalReadCount));
                            params.put("device_flag", DeviceUtils.getDeviceFlag(ReaderApplication.getInstance()));
                            RxHelper.subscribeOnIoObserveMain(bookApi.postReadNum(params), new SampleProgressObserver<BaseBean>(null){

                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // Status code 0 is taken as success, and only then is the
                                    // user's message data asked to update.
                                    if (baseBean.status.code == 0) {
                                        EventBus.getDefault().post(new UpdateMyMessageEvent());
                                    }
                                }
                            });
                        }
                }
                //尚未领取过奖励时广播
                if (MainActivity.sAcountInfoResult.data.last_award_time == 0) {
                    // Runs at every positive multiple of 100, not only at the reported totals, as
                    // long as last_award_time is still 0.
                    EventBus.getDefault().post(new ReadPageFirstRewardEvent());
                }
            }
        }
    }

    /**
     * Posted through refreshHandler, so it runs on the main thread; loadFromFile queues it 500 ms
     * after layout.
     */
    class RepaintTask implements Runnable {
        @Override
        public void run() {
            /**确保刷新*/
            article.getView().requestRepaint("确保刷新");
        }
    }

    /**
     * 从本地文件中加载章节。
     *  @param file    本地文件。
     * @param leftChapter     章节对象，加载的内容将绑定到该对象上。
     * @param rightChapter      下一章节。
     * @param isFromAutoNextBtn 传给排版的参数，大于-1时定位到排版返回的位置。
     */
    protected void loadFromFile(final File file, final Chapter leftChapter, final Chapter rightChapter, int isFromAutoNextBtn) {
        // The ad for the following chapter is requested before any file work, so it is posted even
        // if this load then fails.
        if (rightChapter != null) {
            EventBus.getDefault().post(new RequestADEvent(1, 1, rightChapter.getChapterId()));
        }
        ArrayList<Paragraph> paragraphs = new ArrayList<Paragraph>();
        try {
            int image_margin = ReaderConfig.getInstance().getImageMargin();
            int padding = ReaderConfig.getInstance().getPadding();
            ArrayList<RElement> elements = new ArrayList<RElement>();

            String content = "";
            if (leftChapter.isLocal()) {
                // Local books: the chapter is lineNumber lines starting at the chapter's byte
                // offset in the file, decoded with the charset that ReaderUtils detects.
                RandomAccessFile raf = new RandomAccessFile(file, "r");
                String code = ReaderUtils.getFileCharset(file);
                StringBuffer data = new StringBuffer();
                raf.seek(leftChapter.getOffset());
                int num = leftChapter.getLineNumber();
                // Stops early at end of file; readLine drops line terminators, so each line is
                // closed again with a newline.
                for (int i = 0; i < num; i++) {
                    String line = raf.readLine();
                    if (line == null) {
                        break;// 文件已读完
                    }
                    data.append(line);
                    data.append("\n");
                }
                raf.close();
                // RandomAccessFile.readLine turns each byte into one char from 0 to 255, so
                // encoding with ISO-8859-1 restores the original bytes before they are decoded;
                // e.g. the UTF-8 bytes E4 B8 AD are read as three chars and come back as one
                // character.
                content = new String(data.toString().getBytes("ISO-8859-1"), code);
            } else {

                // Cached chapters are stored encrypted: the whole file is read and decrypted with
                // AesUtils, and a decryption exception is only logged, leaving result null.
                byte[] bytes = FileUtils.readFileData(file);
                byte[] result = null;
                if (bytes != null && bytes.length > 0) {
                    try {
                        result = AesUtils.decrypt(bytes, "YOUR_16_BYTE_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result != null) {
                    content = new String(result, charset);
                } else {
                    // Empty, unreadable or undecryptable content fails the load with status 4 and
                    // returns before layout, so no repaint is queued.
                    leftChapter.setStatus(4);
                    return;
                }
            }
            // The whole body becomes a single RText element; splitting it into paragraphs and
            // lines is left to its layout call.
            RElement paragraph = new RText(PaintHelper.getInstance().getContentPaint(), content);
            elements.add(paragraph);
            int status = 2;
            // VIP chapters are laid out with status 5, and the reader activity is first asked to
            // show their lock state; other chapters use 2.
            if (leftChapter.isVip()) {//vip章节使用单独的状态
                status = 5;
                // the lock view shows this chapter's price before it is laid out
                if (article.getView().getActivity() instanceof ReaderMainActivity) {
                    ((ReaderMainActivity) article.getView().getActivity()).showLockStatus(leftChapter);
                }
            }
            if (status != 2 && status != 5) {
                leftChapter.setStatus(4);
            } else {
                // The chapter name goes in front so that it is laid out above the body.
                RElement title = new RTitle(PaintHelper.getInstance().getTitlePaint(), leftChapter.getChapterName());
                elements.add(0, title);//将标题加入到首位
                int offsetY = -1;
                boolean isLastEmptyText = false;//是否上一文本为空串
                // Lays out each element in order into the shared paragraphs list at the page width
                // minus padding on both sides, e.g. 720 - 2 × 30 = 660. isLastEmptyText tracks
                // consecutive blank texts so that a run of them counts as one break.
                for (int i = 0; i < elements.size(); i++) {
                    if (elements.get(i) instanceof RText) {
                        if (TextHelper.isBlank(((RText) elements.get(i)).getText())) {
                            /**当段落存在多个\n的情况下仅仅作为一个换行*/
                            if (!isLastEmptyText) {
                                LineBlock lineBlock = new LineBlock(article.getView(), leftChapter, 2, (RElement) elements.get(i));
                                lineBlock.setStr("");
                                Paint.FontMetrics fm = ((RText) elements.get(i)).getPaint().getFontMetrics();
                                int textHeight = (int)Math.ceil(fm.descent - fm.ascent);
                                lineBlock.setHeight(20);
                            }
                            isLastEmptyText = true;
                        } else {
                            isLastEmptyText = false;
                        }
                    } else {
                        isLastEmptyText = false;
                    }
                    ((RElement) elements.get(i)).layout(article.getView(), leftChapter, paragraphs, article.getPageWidth() - padding * 2);
                }
                // Both layouts take the paragraphs, width, view height, next chapter, progress and
                // status, and return a y offset that is applied below only when it is 0 or more.
                if (isVerticalScrollMode()) {//垂直滚动时
                    offsetY = leftChapter.onePageLayout(paragraphs, article.getPageWidth() - padding * 2, article.getViewHeight(), rightChapter, isFromAutoNextBtn, status);
                } else {
                    offsetY = leftChapter.morePagesLayout(paragraphs, article.getPageWidth() - padding * 2, article.getViewHeight(), rightChapter, isFromAutoNextBtn, status);
                }//设置加载状态
                // Set after layout, so the status reflects pages that already exist.
                leftChapter.setStatus(status);
                boolean isFromAuto = isFromAutoNextBtn > -1;
                // The view scrolls only when the load was asked to restore a position (progress
                // above -1) and layout returned an offset of 0 or more; it moves to that offset
                // plus the chapter's top.
                if (isFromAuto && offsetY >= 0) {//定位到阅读位置
                    article.getView().setOffsetY(offsetY + leftChapter.getChapterTop());
                }
            }
            // With pager animation 35 no delayed repaint is queued; any other value queues one 500
            // ms later.
            int pagerAnim = TangYuanSharedPrefUtils.getInstance().getReaderPagerAnim(34);
            if (pagerAnim != 35) {
                refreshHandler.postDelayed(new RepaintTask(), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while reading, decoding or laying out fails the load with status 4.
            leftChapter.setStatus(4);
        }
    }

}

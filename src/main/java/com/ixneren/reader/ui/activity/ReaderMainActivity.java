/*
 * Runs the reading screen for one book, which is either online by id or local from a shelf row's
 * file path; a null localPath marks the online case throughout. initDatas reads the intent and
 * registers for EventBus events. configViews picks the vertical or paged reader view and wires the
 * menus and the lock view. It then asks BookReadPresenter for the directory and, for an online
 * book, for the detail, end status, update notice and auto-subscribe state. Presenter answers
 * return through the BookReadContract.View methods and engine signals through events. Progress
 * goes to the shelf row on pause, on add-to-shelf and on orientation change.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.danmaku.DanMuDispatcher;
import com.ixneren.reader.danmaku.DanMuView;
import com.ixneren.reader.danmaku.model.roomModel.DanmakuEntity;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookAutoSubscribeStatusResult;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.BookUpdateNoticeResult;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.DanmakuResult;
import com.ixneren.reader.model.ReaderEndData;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.support.ExitAutoScrollModeEvent;
import com.ixneren.reader.support.NeedLoginEvent;
import com.ixneren.reader.support.PauseVoiceReaderEvent;
import com.ixneren.reader.support.ReadViewRepaintEvent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.support.RefreshChapterListEvent;
import com.ixneren.reader.support.RequestADEvent;
import com.ixneren.reader.ui.contract.BookReadContract;
import com.ixneren.reader.ui.presenter.BookReadPresenter;
import com.ixneren.reader.utils.ACache;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ReadTimeStats;
import com.ixneren.reader.utils.UserManager;
import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.ADProxyFactory;
import com.lordalio.config.ADConfig;
import com.lordalio.config.ADSwitcher;
import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.reader.Chapter;
import com.lordalio.content.local.TangYuanSharedPrefUtils;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.LockView;
import com.lordalio.module.read.view.PaperView;
import com.lordalio.module.read.view.ReaderView;
import com.lordalio.module.read.view.YViewBiz;
import com.lordalio.module.reader.menu.ReadSettingMenu;
import com.lordalio.module.reader.view.BookEndPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.dao.BookShelfDao;

/**
 * 阅读页: opens a book (or a local text file) at a chapter and position, and pages its text
 * through the reader engine, vertically scrolled or page by page as the settings say. A tap in the
 * middle shows the menus (settings, auto-subscribe); paid chapters are bought through the lock
 * view, and the book-end page follows the last chapter. The position read is kept on the shelf
 * and, for a signed-in user, as the server's bookmark.
 */
public class ReaderMainActivity extends BaseActivity implements BookReadContract.View {

    /**
     * These are the keys of the launch extras. INTENT_LOCAL_PATH is set only by the shelf
     * overload, so its absence is what makes a book online.
     */
    private static final String INTENT_BOOK_ID = "bookId";
    private static final String INTENT_CHAPTER_ID = "ChapterId";
    private static final String INTENT_PROGRESS = "progress";
    private static final String INTENT_LOCAL_PATH = "localPath";
    /**
     * Request code of the directory screen, matched again in onActivityResult.
     */
    private static final int REQUEST_DIRECTORY = 1;

    View topMenuBarContainer;
    View reader_autoscroll_menu_container;
    YViewBiz verticalReadView;
    PaperView horizontalReadView;
    View btnPreviewClose;
    View bottomMenuBarContainer;
    View reader_voice_reader_container;

    @Inject
    BookReadPresenter mPresent;

    /**
     * Whichever of the two reader views configViews chose; every later page, lock and progress
     * call goes to it.
     */
    ReaderView readerView;
    /** The book's chapters, in reading order. */
    ArrayList<Chapter> arrayList = new ArrayList<>();
    /**
     * bookId, chapterId and mProgress come from the intent; showBookDirectory may move chapterId
     * to the first chapter and reset mProgress to 0.
     */
    long bookId;
    long chapterId;
    int mProgress;
    /** Whether the chapter asked for is among the chapters loaded. */
    boolean hasChapterId;
    boolean isFirstShowContent;
    boolean isInsertDb;
    /**
     * The signed-in user's uid, read in initDatas. User info, the server bookmark and the shelf
     * prompt all require it to be above 0, and it is part of the directory cache key.
     */
    int userId;
    boolean lastNavigationBarShowStatus;

    /**
     * Null for an online book; set only when the book was opened from a local shelf row.
     */
    private String localPath;
    /**
     * Set to true here when auto-scroll stops; it stays true until setExitAutoMode(false) is
     * called.
     */
    private boolean exitAutoMode;
    /**
     * Filled by onGetBookDetail; it is null until then and always null for local books.
     */
    private BookDetail.DataBean.OneBookBean oneBookBean;
    /**
     * Created on first use in showSettingMenu and dismissed in onDestroy.
     */
    private ReadSettingMenu settingMenu;
    /**
     * Only online books get an end page, so every use checks for null.
     */
    private BookEndPageView bookEndPageView;
    /**
     * Given this activity; its pending messages are removed in onDestroy.
     */
    private final DanmakuHandler danmakuHandler = new DanmakuHandler(this);
    /** Page number -> advert shown on that page. */
    private final Map<Integer, ADProxy> adProxies = new HashMap<>();
    /**
     * The last "Y" or "N" asked for. It is null before any request, and onSetAutoSubscribe then
     * treats it as off.
     */
    private String requestedAutoSubscribe;
    private CheckBox autoSubscribe;
    /**
     * Created lazily by the first danmaku result and released in onDestroy.
     */
    private DanMuDispatcher danMuDispatcher;

    /**
     * Opens an online book. A chapterId of 0 makes showBookDirectory start at the first chapter
     * with progress 0.
     */
    public static void startActivity(Context context, long bookId, long chapterId, int progress) {
        Intent intent = new Intent(context, ReaderMainActivity.class);
        intent.putExtra(INTENT_BOOK_ID, bookId);
        intent.putExtra(INTENT_CHAPTER_ID, chapterId);
        intent.putExtra(INTENT_PROGRESS, progress);
        context.startActivity(intent);
    }

    /**
     * Opens a local book of the shelf where it was left.
     */
    public static void startActivity(Context context, BookShelf bookShelf) {
        Intent intent = new Intent(context, ReaderMainActivity.class);
        intent.putExtra(INTENT_BOOK_ID, bookShelf.getBookid());
        // A shelf row without a chapter or progress launches with 0 for both, and
        // showBookDirectory turns that into the first chapter.
        intent.putExtra(INTENT_CHAPTER_ID, bookShelf.getChapterid() == null ? 0L : bookShelf.getChapterid());
        intent.putExtra(INTENT_PROGRESS, bookShelf.getProgress() == null ? 0 : bookShelf.getProgress());
        intent.putExtra(INTENT_LOCAL_PATH, bookShelf.getFilePath());
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reader_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // Missing extras default to 0, and a missing local path to null.
        bookId = intent.getLongExtra(INTENT_BOOK_ID, 0L);
        chapterId = intent.getLongExtra(INTENT_CHAPTER_ID, 0L);
        mProgress = intent.getIntExtra(INTENT_PROGRESS, 0);
        localPath = intent.getStringExtra(INTENT_LOCAL_PATH);
        userId = UserManager.getInstance().getUserLoginModel().data.uid;
        mPresent.attachView(this);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below run on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // The screen stays on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Orientation 1 is vertical scrolling, the default (2) turns pages.
        boolean vertical = TangYuanSharedPrefUtils.getInstance().getReaderPageOrientation(2) == 1;
        // The chosen view gets the activity and the tap callbacks; the other one is hidden and
        // left unwired.
        readerView = vertical ? verticalReadView : horizontalReadView;
        (vertical ? horizontalReadView : verticalReadView).setVisibility(View.GONE);
        readerView.setVisibility(View.VISIBLE);
        readerView.setActivity(this);
        readerView.setOnRectClickCallback(new ReaderView.OnRectClickCallback() {
            @Override
            public void menuRectClick() {
                // A middle tap toggles both menu bars, using the bottom bar's visibility as the
                // current state.
                showMenu(!isVisible(bottomMenuBarContainer));
            }

            @Override
            public void nextPageRectClick() {
                readerView.trunpage(true);
            }

            @Override
            public void previousPageRectClick() {
                readerView.trunpage(false);
            }

            @Override
            public void hideMenu() {
                showMenu(false);
            }
        });
        // Only online books get an end page, and it is built with the same presenter the reader
        // uses.
        if (localPath == null) {
            bookEndPageView = new BookEndPageView(this, String.valueOf(bookId), mPresent);
            readerView.setBookEndView(bookEndPageView.getContentView());
        }

        findViewById(R.id.tv_reader_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_reader_setting).setOnClickListener(v -> showSettingMenu());
        findViewById(R.id.tv_reader_directory).setOnClickListener(v -> showDirectory());
        btnPreviewClose.setOnClickListener(v -> finish());
        autoSubscribe = (CheckBox) findViewById(R.id.cb_reader_auto_subscribe);
        // The checkbox starts from the value stored locally under autoSubscribeKey plus the book
        // id, for example the key followed by "1234". onGetAutoSubscribe later replaces it with
        // the server's value.
        autoSubscribe.setChecked(ConfigPreferences.getInstance().getBoolean(Constants.autoSubscribeKey + bookId, false));
        // A click only sends the new state; both checkboxes are set from the answer in
        // onSetAutoSubscribe.
        autoSubscribe.setOnClickListener(v -> setAutoSubscribe(autoSubscribe.isChecked()));
        LockView lockView = readerView.getLockView();
        lockView.setOnBuyClickListener(v -> buyChapter(lockView));
        // The lock view's own checkbox drives the same request as the menu's checkbox.
        lockView.setOnAutoCheckClickListener(v -> setAutoSubscribe(lockView.getAutoCheckBox().isChecked()));

        // The progress dialog is shown before any request; showError hides it on failure.
        showDialog();
        if (localPath != null) {
            // A local book reads its chapter list from the file, and none of the online-only
            // requests below are made.
            mPresent.getBookDirectoryFromLocal(localPath);
        } else {
            mPresent.getBookDirectory(bookId);
            mPresent.getBookdetail(String.valueOf(bookId));
            mPresent.getBookEndStatus(String.valueOf(bookId));
            mPresent.getSubscribeUpdateStatus(String.valueOf(bookId));
            mPresent.getAutoSubscribe(bookId);
            // The danmaku handler is started only for online books.
            danmakuHandler.sendEmptyMessage(1);
        }
        // Account info, which the lock view needs, is fetched only for a uid above 0.
        if (userId > 0) {
            mPresent.getUserInfo(userId);
        }
    }

    /** Auto-subscribe on ("Y") or off ("N"), as the auto-subscribe list sends it. */
    private void setAutoSubscribe(boolean on) {
        // The value is kept so that the answer in onSetAutoSubscribe knows what was asked for.
        requestedAutoSubscribe = on ? "Y" : "N";
        mPresent.setAutoSubscribe(bookId, requestedAutoSubscribe);
    }

    private void showAutoSubscribe(boolean on) {
        // Saves the state per book and sets both the menu checkbox and the lock view's, so the two
        // agree after each answer.
        ConfigPreferences.getInstance().putBoolean(Constants.autoSubscribeKey + bookId, on);
        autoSubscribe.setChecked(on);
        readerView.getLockView().getAutoCheckBox().setChecked(on);
    }

    /** The directory opens at the chapter read; the chapter chosen there comes back to onActivityResult. */
    private void showDirectory() {
        showMenu(false);
        // The reader's current chapter id, or the launch chapter when the reader has none yet.
        String current = String.valueOf(currentChapterId());
        // A local book's directory needs its shelf row, which findOnShelf looks up by file path
        // and which may be null.
        startActivityForResult(localPath != null ? BookDirectoryLocalActivity.intent(this, findOnShelf(), current)
                : BookDirectoryActivity.intent(this, bookId, current), REQUEST_DIRECTORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DIRECTORY && resultCode == RESULT_OK && data != null) {
            // Both directory screens must answer under BookDirectoryActivity.INTENT_CHAPTER_ID;
            // the jump opens that chapter at progress 0.
            readerView.jumpChapter(data.getStringExtra(BookDirectoryActivity.INTENT_CHAPTER_ID), 0);
        }
    }

    /**
     * Fills the lock view for a paid chapter before it is laid out: its price and, for a signed-in
     * user, the balance (too low a balance asks to recharge).
     */
    public void showLockStatus(Chapter chapter) {
        LockView lockView = readerView.getLockView();
        // Both conditions are needed: the user is signed in and the account info has already
        // loaded. showUserInfo calls back here once that info arrives.
        if (ReaderApplication.getInstance().isLogined() && MainActivity.sAcountInfoResult != null) {
            lockView.setLoginStatus(18888, null, chapter.getChapterPrice(), 0, 0, false, false, 0,
                    Integer.parseInt(chapter.getChapterId()), 1);
        } else {
            lockView.setNoLoginStatus(18888, null, chapter.getChapterPrice(), 1, false, false);
        }
    }

    /** The lock view's buy button: a guest signs in, a low balance recharges, else the chapter is bought. */
    private void buyChapter(LockView lockView) {
        if (!ReaderApplication.getInstance().isLogined()) {
            // This same activity handles the event in onNeedLogin, which opens the account login.
            EventBus.getDefault().post(new NeedLoginEvent());
        } else if (lockView.getBuyText().startsWith("余额不足")) {
            ActivityIntents.startRechargeActivity(this);
        } else {
            ChapterSubscribeBean bean = new ChapterSubscribeBean();
            bean.access_token = ReaderApplication.getInstance().getToken();
            bean.app_key = "YOUR_APP_KEY";
            // Only the chapter the reader is on is bought.
            bean.chapter_ids = readerView.getCurrentChapterID();
            // The answer comes back through successSubscribe or failSubscribe, or through
            // showError, where code 40002 opens the recharge prompt.
            mPresent.subscribe(bookId, bean);
        }
    }

    /** A refused purchase: the chapter stays locked, and the user is offered the recharge. */
    private void showRecharge(String message) {
        // The cancel button does nothing but close the dialog.
        DialogUtils.showConfirmDialog(this, getString(R.string.reader_subscribe_failed), message,
                getString(R.string.reader_cancel), (dialog, which) -> {
                }, getString(R.string.reader_recharge), (dialog, which) -> ActivityIntents.startRechargeActivity(this));
    }

    private void showMenu(boolean show) {
        if (show) {
            visible(topMenuBarContainer, bottomMenuBarContainer);
        } else {
            gone(topMenuBarContainer, bottomMenuBarContainer);
        }
    }

    private void showSettingMenu() {
        showMenu(false);
        // The menu and its listener are built once and reused each time the menu opens.
        if (settingMenu == null) {
            settingMenu = new ReadSettingMenu(this);
            settingMenu.setReadMenuOptionValueChangeListener(new ReadSettingMenu.ReadMenuOptionValueChangeListener() {
                @Override
                public void onBrightnessChanged(int value) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // The seek bar value becomes the window's brightness as a fraction from 0 to
                    // 1; for example, half of SEEKBAR_MAX_BRIGHTNESS gives 0.5.
                    lp.screenBrightness = value / (float) ReadSettingMenu.SEEKBAR_MAX_BRIGHTNESS;
                    getWindow().setAttributes(lp);
                }

                @Override
                public void onFontSizeChanged(int fontSize) {
                    relayout();
                }

                @Override
                public void onPageOrientationChanged(int orientation) {
                    // The new orientation takes effect only through a fresh activity. The progress
                    // is saved, and this activity's own intent is reused with the current chapter
                    // and progress. configViews in the new instance then picks the view from the
                    // stored setting.
                    saveReadProgress();
                    startActivity(getIntent().putExtra(INTENT_CHAPTER_ID, currentChapterId()).putExtra(INTENT_PROGRESS, readerView.getProgress()));
                    finish();
                }

                @Override
                public void onPagerAnimChanged(int pagerAnim) {
                }

                @Override
                public void onLineGapChanged(int lineGap) {
                    relayout();
                }

                @Override
                public void onSkinThemeChanged(int sceneMode) {
                    // The background, the menu skin and the text layout are all redone so the new
                    // theme shows at once.
                    readerView.initBackgroundDrawable();
                    settingMenu.updateMenuViewSkineTheme(sceneMode);
                    relayout();
                }
            });
        }
        settingMenu.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** Lays the text out again, keeping the place read. */
    private void relayout() {
        // The paint configuration is reset from ReaderConfig first, so the reload lays out with
        // the current reader settings.
        PaintHelper.getInstance().resetConfig(ReaderConfig.getInstance());
        readerView.reload(true, readerView.getProgress());
    }

    private long currentChapterId() {
        String id = readerView.getCurrentChapterID();
        // The id must parse as a long; Long.parseLong throws otherwise.
        return id == null ? chapterId : Long.parseLong(id);
    }

    boolean isCanDo() {
        // showError hides the dialog only while this is true.
        return !isFinishing();
    }

    /**
     * Drops the cached directory, so that it is fetched again.
     */
    void removeCache() {
        // The key contains the user id (for example "chapters42" for uid 42), so each user's
        // cached directory is kept apart and only the current user's is dropped.
        ACache.get(this).remove(BookTocCache.buildKey("book-toc", bookId, "chapters" + userId));
    }

    public long getBookId() {
        return bookId;
    }

    public BookDetail.DataBean.OneBookBean getOneBookBean() {
        return oneBookBean;
    }

    public ADProxy getAdProxy(int page) {
        // Returns null for a page for which no advert was requested.
        return adProxies.get(page);
    }

    public boolean isExitAutoMode() {
        return exitAutoMode;
    }

    public void setExitAutoMode(boolean exitAutoMode) {
        this.exitAutoMode = exitAutoMode;
    }

    public boolean isAutoScrollMenuShow() {
        return isVisible(reader_autoscroll_menu_container);
    }

    public void setTopBarChapterName(String chapterName) {
        ((TextView) findViewById(R.id.tv_reader_chapter_name)).setText(chapterName);
    }

    @Override
    public void showBookDirectory(BookDirectoryList result) {
        // The list is cleared first, so every directory answer rebuilds it from scratch.
        arrayList.clear();
        // A null reply, data or volume list leaves the list empty, and the first-chapter fallback
        // below then cannot run.
        if (result != null && result.data != null && result.data.volumes != null) {
            String bid = String.valueOf(bookId);
            // Volumes are flattened in order, and a volume without chapters is skipped.
            for (BookDirectoryList.Volume volume : result.data.volumes) {
                if (volume.chapters == null) {
                    continue;
                }
                for (BookDirectoryList.Chatper item : volume.chapters) {
                    // A chapter counts as paid only when its vip flag is exactly "Y"; its price
                    // goes to the lock view through showLockStatus.
                    Chapter chapter = new Chapter(bid, String.valueOf(item.id), item.name, "Y".equals(item.vip));
                    chapter.setChapterPrice(item.price);
                    if (localPath != null) {
                        // a local TXT chapter: its lines from the row's byte offset in the file
                        chapter.setLocal(true);
                        chapter.setFilePath(localPath);
                        chapter.setOffset(item.offset);
                        chapter.setLineNumber(item.line_number);
                    }
                    arrayList.add(chapter);
                }
            }
        }
        // This becomes true only if some chapter's id string equals chapterId.
        hasChapterId = false;
        for (Chapter chapter : arrayList) {
            if (String.valueOf(chapterId).equals(chapter.getChapterId())) {
                hasChapterId = true;
            }
        }
        // With no chapter asked for (or none that exists), reading starts at the first one.
        if (!hasChapterId && !arrayList.isEmpty() && (chapterId <= 0 || isFirstShowContent)) {
            // For example, launched with chapterId 0 and chapters 101 and 102, reading starts at
            // 101 with progress 0. Launched with 555, which is missing, and with
            // isFirstShowContent false, chapterId stays 555 and hasChapterId stays false.
            chapterId = Long.parseLong(arrayList.get(0).getChapterId());
            mProgress = 0;
            hasChapterId = true;
        }
        // The list is handed over synchronously through onNext, on the calling thread.
        new ChapterListObserver(this).onNext(arrayList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChapterList(RefreshChapterListEvent event) {
        SubscribeResult result = event.mSubscribeResult;
        if (result == null || result.data == null || result.data.success_chapters == null) {
            return;
        }
        for (SubscribeResult.DataBean.SuccessChaptersBean bought : result.data.success_chapters) {
            for (Chapter chapter : arrayList) {
                // Bought chapters are matched by id and marked free; unlike successSubscribe, no
                // relayout follows here.
                if (String.valueOf(bought.id).equals(chapter.getChapterId())) {
                    chapter.setVip(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadViewRepaint(ReadViewRepaintEvent event) {
        // postInvalidate only schedules a redraw and may be called from any thread.
        readerView.postInvalidate();
    }

    /**
     * The engine asks for adverts for a chapter's pages; each loads on its own and is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestAD(RequestADEvent event) {
        // When ADConfig says not to show adverts, the event is ignored and getAdProxy keeps
        // returning null.
        if (!ADConfig.getShowAD(this)) {
            return;
        }
        String channel = ADSwitcher.getChannel("location_read_page");
        ADProxy proxy = ADProxyFactory.create("location_read_page", channel,
                ADSwitcher.getkey("location_read_page", channel), ADSwitcher.getAppID(channel));
        // The factory may give no proxy for the channel, and then the page simply has no advert.
        if (proxy != null) {
            proxy.setListener(new AdLoadListener(this));
            proxy.loadAD(this);
            // Proxies are keyed by page, so a second request for the same page replaces the
            // earlier proxy in the map.
            adProxies.put(event.page, proxy);
        }
    }

    /**
     * Auto-scrolling stopped (a paid or unloaded chapter came): its menu goes, and the engine
     * steps back half a screen once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAutoScroll(ExitAutoScrollModeEvent event) {
        // getAdProxy-free state for the engine: the flag is read through isExitAutoMode.
        exitAutoMode = true;
        gone(reader_autoscroll_menu_container);
    }

    /**
     * The chapter needs a signed-in user (to buy it).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedLogin(NeedLoginEvent event) {
        LoginActivity.startActivity(this, LoginActivity.LOGIN_ACCOUNT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseVoiceReader(PauseVoiceReaderEvent event) {
        gone(reader_voice_reader_container);
    }

    @Override
    public void onGetBookDetail(BookDetail bookDetail) {
        if (bookDetail != null && bookDetail.data != null) {
            // Kept for getOneBookBean; the end page receives the same detail when there is one.
            oneBookBean = bookDetail.data.onebook;
            if (bookEndPageView != null) {
                bookEndPageView.showRecommendBook(bookDetail);
            }
        }
    }

    @Override
    public void onGetBookEndStatus(ReaderEndData readerEndData) {
        if (bookEndPageView != null) {
            bookEndPageView.showStatusData(readerEndData);
        }
    }

    @Override
    public void showDanmakuInfo(DanmakuResult result) {
        // A reply without data is ignored and creates no dispatcher.
        if (result == null || result.data == null) {
            return;
        }
        // The dispatcher is created once, with the two danmaku views as its hosts.
        if (danMuDispatcher == null) {
            danMuDispatcher = new DanMuDispatcher(this);
            danMuDispatcher.addHost((DanMuView) findViewById(R.id.danmu_reader_vip));
            danMuDispatcher.addHost((DanMuView) findViewById(R.id.danmu_reader_plain));
        }
        for (DanmakuEntity entity : result.data) {
            // The second argument is true only for entities of type 1.
            danMuDispatcher.dispatch(entity, entity.getType() == 1);
        }
    }

    @Override
    public void onGetAutoSubscribe(BookAutoSubscribeStatusResult result) {
        if (result != null && result.data != null) {
            // A server type of "Y" means on; anything else, including null, shows off.
            showAutoSubscribe("Y".equals(result.data.type));
        }
    }

    @Override
    public void onSetAutoSubscribe(BaseBean result) {
        // The answer's content is not read; the state shown is the one last requested.
        showAutoSubscribe("Y".equals(requestedAutoSubscribe));
    }

    /** The end page offers the update reminder while the book has none. */
    @Override
    public void onGetSubscribeUpdateStatus(BookUpdateNoticeResult result) {
        // An in_notice of 0 shows the reminder, and any other value leaves the end page as it is.
        if (bookEndPageView != null && result != null && result.data != null && result.data.in_notice == 0) {
            bookEndPageView.setSubscribeUpdateVis(View.VISIBLE);
        }
    }

    @Override
    public void onSetSubscribeUpdate(BaseBean result) {
        if (bookEndPageView != null) {
            bookEndPageView.setSubscribeUpdateVis(View.GONE);
        }
    }

    @Override
    public void onFinishOnAddBookmark(BaseBean resultData) {
    }

    /**
     * Bought chapters are shown again with their text.
     */
    @Override
    public void successSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters, boolean isBatch) {
        // Bought ids are matched against the chapter list, and relayout then redraws the current
        // page with its text.
        for (SubscribeResult.DataBean.SuccessChaptersBean bought : successChapters) {
            for (Chapter chapter : arrayList) {
                if (String.valueOf(bought.id).equals(chapter.getChapterId())) {
                    chapter.setVip(false);
                }
            }
        }
        relayout();
    }

    @Override
    public void failSubscribe(List<SubscribeResult.DataBean.SuccessChaptersBean> successChapters) {
        // Only a message is shown, and no chapter is unlocked.
        MessageUtils.showMessageForActivity(TAG, getString(R.string.reader_subscribe_failed));
    }

    @Override
    public void startDownload() {
    }

    /**
     * The book is on the user's shelf now: it goes on the local one too, and the screen closes.
     */
    @Override
    public void onFinishOnAddBookshelf(BaseBean resultData, boolean shouldRefresh) {
        // The local row is inserted on the main thread before saveReadProgress, so the background
        // update that follows finds it by book id.
        BookShelf bookShelf = new BookShelf();
        bookShelf.setBookid(bookId);
        Chapter chapter = readerView.getCurrentChapter();
        // The book name comes from the current chapter, or is empty when the reader has none.
        bookShelf.setBookname(chapter != null ? chapter.getBookName() : "");
        bookShelf.setIsLocalBook(false);
        bookShelf.setUpdate(false);
        bookShelf.setData_type(5);
        bookShelf.setPriority(5);
        bookShelf.setAddShelfTime(System.currentTimeMillis());
        bookShelf.setLast_update_chapter_time(0L);
        ReaderApplication.getInstance().getDaoSession().getBookShelfDao().insert(bookShelf);
        saveReadProgress();
        EventBus.getDefault().post(new RefreshBookshelfEvent(""));
        // The back-press prompt passes true, so accepting it closes the screen.
        if (shouldRefresh) {
            finish();
        }
    }

    @Override
    public void showUserInfo(AcountInfoResult result) {
        // Stored in MainActivity's static field, which showLockStatus reads; it stays there after
        // this screen closes.
        MainActivity.sAcountInfoResult = result;
        // a VIP chapter still being laid out gets the account too, not only one already locked
        Chapter chapter = readerView.getCurrentChapter();
        // Only a paid chapter is redrawn with the account's data.
        if (chapter != null && chapter.isVip()) {
            showLockStatus(chapter);
            readerView.postInvalidate();
        }
    }

    @Override
    public void showError(Exception e) {
        // The dialog is hidden only while the activity is not finishing.
        if (isCanDo()) {
            hideDialog();
        }
        // 40002: the balance does not cover the purchase
        if (e instanceof ApiException && ((ApiException) e).getCode() == 40002) {
            showRecharge(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public void complete() {
    }

    private BookShelf findOnShelf() {
        // Local books are found by file path and online ones by book id; with several matches the
        // first is used, and with none the result is null.
        List<BookShelf> list = ReaderApplication.getInstance().getDaoSession().getBookShelfDao().queryBuilder()
                .where(localPath != null ? BookShelfDao.Properties.FilePath.eq(localPath) : BookShelfDao.Properties.Bookid.eq(bookId)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Keeps where the user is on the book's shelf row, off the main thread.
     */
    private void saveReadProgress() {
        // The chapter and progress are read on the main thread before the switch to the io
        // scheduler, so the saved values are those at the moment of the call.
        final Chapter chapter = readerView == null ? null : readerView.getCurrentChapter();
        if (chapter == null) {
            return;
        }
        final int progress = readerView.getProgress();
        Observable.fromCallable(() -> {
            BookShelf bookShelf = findOnShelf();
            // A book that is not on the shelf keeps no progress.
            if (bookShelf != null) {
                bookShelf.setChapterid(Long.parseLong(chapter.getChapterId()));
                bookShelf.setLastReadChapteridName(chapter.getChapterName());
                bookShelf.setProgress(progress);
                bookShelf.setLastReaderTime(System.currentTimeMillis());
                ReaderApplication.getInstance().getDaoSession().getBookShelfDao().update(bookShelf);
            }
            // The callable must return a value, and this one carries no data.
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsertDbSubscriber(this));
    }

    /** When the page was last shown: the time read until the next pause counts for the reading tasks. */
    private long resumedAt;

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the span that onPause adds to the reading time.
        resumedAt = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Counts whole seconds since onResume, truncated; for example, 95,800 ms counts as 95
        // seconds.
        ReadTimeStats.addReadTime((int) ((System.currentTimeMillis() - resumedAt) / 1000));
        saveReadProgress();
        // The server bookmark is set only for online books, a uid above 0 and a known current
        // chapter.
        if (localPath == null && userId > 0 && readerView.getCurrentChapterID() != null) {
            mPresent.addBookmarkNoTips(bookId, readerView.getCurrentChapterID());
        }
    }

    /**
     * A book read but not on the shelf: the user is asked whether to keep it there.
     */
    @Override
    public void onBackPressed() {
        // A back press while the menus are open only closes them.
        if (isVisible(bottomMenuBarContainer)) {
            showMenu(false);
            return;
        }
        // A signed-in reader of an online book that is not on the local shelf is asked first.
        // Accepting adds the book, and onFinishOnAddBookshelf then closes the screen; declining
        // just closes it.
        if (localPath == null && userId > 0 && findOnShelf() == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.reader_add_bookshelf_tip)
                    .setPositiveButton(R.string.reader_add_bookshelf, (dialog, which) -> mPresent.addBooshelf(bookId, true))
                    .setNegativeButton(R.string.reader_not_add_bookshelf, (dialog, which) -> finish())
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters what initDatas registered, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Passing null as the token removes every pending message and callback of the handler.
        danmakuHandler.removeCallbacksAndMessages(null);
        if (danMuDispatcher != null) {
            danMuDispatcher.release();
        }
        if (bookEndPageView != null) {
            bookEndPageView.onDestroy();
        }
        if (settingMenu != null) {
            settingMenu.dismiss();
        }
        // The presenter is detached last, after the views that use it have been released.
        mPresent.detachView();
        super.onDestroy();
    }
}

/*
 * Shows a single book's detail page and drives shelving, downloading and buying that book.
 * configViews reads the book id from the intent and triggers the first load through the injected
 * presenter. The presenter reports back through the view callbacks: showBookDetail fills the list
 * and the download label, and showBookDirectory starts one ChapterDownloadService request per
 * chapter. The current label text on tv_download and the flags on mBookDetail together decide what
 * a download tap does. It may download straight away, ask whether to buy by chapter or the whole
 * book, or open the whole-book purchase dialog. EventBus events registered in initDatas refresh
 * the shelf label, update download progress and reload the detail after login or subscription.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookBuyStatusData;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.PlanningRankData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.service.ChapterDownloadService;
import com.ixneren.reader.support.BookDetailsDashangEvent;
import com.ixneren.reader.support.BookDetailsDownloadSuccessEvent;
import com.ixneren.reader.support.LoginEndEvent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.support.SuccessSubscribeEvent;
import com.ixneren.reader.ui.adapter.BookDetailRecyclerViewAdapter;
import com.ixneren.reader.ui.contract.BookDetailContract;
import com.ixneren.reader.ui.dialog.BenefitPackage;
import com.ixneren.reader.ui.dialog.RewardPopWindow;
import com.ixneren.reader.ui.presenter.BookDetailPresenter;
import com.ixneren.reader.utils.ACache;
import com.ixneren.reader.utils.BookTocCache;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.view.dialog.BuyBookDialog;
import com.ixneren.reader.view.recyclerview.swipe.IxnerenSwipeRefreshLayout;
import com.ixneren.reader.view.recyclerview.swipe.OnRefreshListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.OpenHistory;
import test.greenDAO.dao.BookShelfDao;
import test.greenDAO.dao.OpenHistoryDao;

public class BookDetailActivity extends BaseActivity implements BookDetailContract.View {

    /**
     * These click-type codes are not read anywhere in this class.
     */
    public final static int CLICK_TYPE_DOWNLOAD = 1;
    public final static int CLICK_TYPE_PAYMENT = 2;
    public final static int CLICK_TYPE_HONGBAO = 3;

    /**
     * These are the intent extra keys that the startActivity helpers write and configViews reads
     * back.
     */
    public static final String INTENT_ID = "bookId";
    public static final String INTENT_TITLE = "bookName";
    public static final String INTENT_INDEX = "index";
    public static final String INTENT_TASK = "task";

    @Bind(R.id.topbar)
    View topbar;
    @Bind(R.id.tv_center)
    TextView tv_title;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    /**
     * Injected by setupActivityComponent and attached in configViews. onDestroy detaches it.
     */
    @Inject
    BookDetailPresenter bookDetailPresenter;
    @Bind(R.id.error)
    FrameLayout mErrorView;
    @Bind(R.id.tv_download)
    TextView tv_download;
    @Bind(R.id.swiperefreshlayout)
    IxnerenSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_add_bookshelf)
    TextView tv_add_bookshelf;


    private String bookId;
    private String title;//书籍名称
    int balance = 0;//本地金币余额
    /**
     * Stays null until the first successful showBookDetail. addBookshelf, the pull-to-refresh
     * listener and showError all check it to tell whether any detail has loaded yet.
     */
    BookDetail mBookDetail;
    /**
     * Set to true on the main thread once insertDB has written the open-history row.
     * showBookDetail checks it so a reload does not rewrite the history.
     */
    boolean isInsertDb = false;
    private BenefitPackage benefitPackage;
    private BookDetailRecyclerViewAdapter mAdapter;

    /**
     * index and isForTask are filled from the intent in configViews.
     */
    private int index;
    private boolean isForTask = false;

    /**
     * Read from the logged-in user in initDatas, and read again on subscription events.
     * setDownLoadBtnStatus treats a value of 0 or less as not logged in.
     */
    private int uid;

    /**
     * 外部调用
     *
     * @param context
     * @param bookId  书籍id
     * @param title   书籍标题
     * @param task
     */
    public static void startActivity(Context context, String bookId, String title, int index, boolean task) {
        // The id is trimmed before it goes into the intent, so every later parse and database
        // lookup sees the trimmed value.
        if (!TextUtils.isEmpty(bookId)) bookId = bookId.trim();
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra(INTENT_ID, bookId).putExtra(INTENT_TITLE, title).putExtra(INTENT_TASK, task).putExtra(INTENT_INDEX, index));
    }

    /**
     * Variant without an explicit task flag. The flag is set to true only when the id appears in
     * the comma-free "special_books" preference string.
     */
    public static void startActivity(Context context, String bookId, String title, int index) {
        if (!TextUtils.isEmpty(bookId)) bookId = bookId.trim();
        String special_books = ConfigPreferences.getInstance().getString("special_books");
        // This is a substring test on the stored string. For example, bookId "12" matches a stored
        // value of "123". An empty or missing preference always takes the plain path, which adds
        // no task extra.
        if (!TextUtils.isEmpty(special_books) && special_books.contains(bookId)) {
            BookDetailActivity.startActivity(context, bookId, title, index, true);
        } else {
            context.startActivity(new Intent(context, BookDetailActivity.class).putExtra(INTENT_ID, bookId).putExtra(INTENT_TITLE, title).putExtra(INTENT_INDEX, index));
        }
    }

    @OnClick(R.id.iv_left)
    public void closeActivity() {
        finish();
    }

    @OnClick({R.id.iv_right})
    public void share() {
        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "fenxiang"));
        MainActivity.share(mContext, mBookDetail);
    }

    /**
     * Upserts the open-history row for this book on an IO thread. It inserts a new row when none
     * exists for the id, and otherwise updates the first row's open time. Only a successful write,
     * delivered through onNext, sets isInsertDb.
     */
    private void insertDB(final String bookId, final String title) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OpenHistoryDao dao = ReaderApplication.getInstance().getDaoSession().getOpenHistoryDao();
                    // Long.parseLong throws for a non-numeric id. The exception is routed to
                    // onError, which only prints it, so isInsertDb stays false.
                    List<OpenHistory> list = dao.queryBuilder().where(OpenHistoryDao.Properties.Bid.eq(Long.parseLong(bookId))).build().list();
                    if (list.size() == 0) {
                        dao.insert(new OpenHistory(null, title, System.currentTimeMillis(), Long.parseLong(bookId)));
                    } else {
                        OpenHistory openHistory = list.get(0);
                        openHistory.setOpenTime(System.currentTimeMillis());
                        dao.update(openHistory);
                    }
                    subscriber.onNext("");
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String s) {
                isInsertDb = true;
            }
        });
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * Resumes from the saved shelf position when the book is on the shelf. Otherwise it opens at
     * chapter 0 with progress 0.
     */
    @OnClick({R.id.tv_read})
    public void startRead() {
        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "kaishiyuedu"));
        List<BookShelf> list = ReaderApplication.getInstance().getDaoSession().getBookShelfDao().queryBuilder().where(BookShelfDao.Properties.Bookid.eq(bookId)).build().list();
        if (list.size() > 0) {
            BookShelf bookShelf = list.get(0);
            ReaderMainActivity.startActivity(mContext, Long.parseLong(bookId), bookShelf.getChapterid(), bookShelf.getProgress());
        } else ReaderMainActivity.startActivity(mContext, Long.parseLong(bookId), 0, 0);
    }

    /**
     * This adds nothing beyond the default result handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private BookShelfDao getBookshelfDao() {
        return ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
    }

    /**
     * Runs only after a detail has loaded and only when theBookIsShelf reports the book as
     * shelved. Otherwise it passes the add request to the presenter through ActionHelper.execute.
     * The presenter's success comes back as onFinishAddBookshelf, which writes the local shelf
     * row.
     */
    @OnClick(R.id.tv_add_bookshelf)
    public void addBookshelf() {
        StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "jiarushujia"));
        if (mBookDetail == null) return;

        //已在书架则不再添加
        if (theBookIsShelf() > 0) {
            return;
        }

        ActionHelper.execute(mContext, new Runnable() {
            @Override
            public void run() {
                bookDetailPresenter.addBookshelf(bookId);
            }
        });
    }


    /**
     * Books without whole-book pricing (onebook null) go to the per-chapter download screen. Paid
     * books act only while the label reads "下载" or "免费下载", so a label of "已下载" or a progress
     * percentage makes the tap do nothing.
     */
    @OnClick(R.id.tv_download)
    public void download() {
        ActionHelper.execute(mContext, new Runnable() {
            @Override
            public void run() {

                if (mBookDetail.data.onebook != null) {
                    if (tv_download.getText().toString().equals("下载")|| tv_download.getText().toString().equals("免费下载")) {
                        // Membership is tested differently per branch. For jingpin books only
                        // is_member 1 downloads freely. For ordinary books any value other than 0
                        // counts as a member. For example, jingpin "Y", is_member 0,
                        // is_buy_onebook 0 and is_subscribe 1 leads to showSelectTypeDialog.
                        if (mBookDetail.data.is_jingpin.equals("Y")) {//精品全本
                            if (mBookDetail.data.is_member == 1) {//vip
                                ToDownLoad();
                            } else {
                                //是否是全本购买,如果是全本购买则进入免费下载
                                if (mBookDetail.data.is_buy_onebook == 1) {
                                    ToDownLoad();
                                } else {
                                    if(mBookDetail.data.is_subscribe==1){
                                        showSelectTypeDialog();
                                    }else {
                                        oneBookBuyDilog();
                                    }

                                }
                            }
                        } else {//普通书籍
                            if (mBookDetail.data.is_member == 0) {//非vip
                                if (mBookDetail.data.is_buy_onebook == 1) {
                                    ToDownLoad();
                                } else {
                                    if(mBookDetail.data.is_subscribe==1){
                                        showSelectTypeDialog();
                                    }else {
                                        oneBookBuyDilog();
                                    }

                                }
                            } else {//包月vip
                                ToDownLoad();
                            }
                        }
                    }
                } else {
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "xiazai"));
                    ChapterDownloadActivity.startActivity(mContext, bookId, title);
                }
            }
        });
    }


    /**
     * Offered when part of the book was already bought by chapter. The negative choice opens the
     * per-chapter download screen, the positive choice opens the whole-book purchase dialog, and
     * the neutral choice only closes the dialog.
     */
    private void showSelectTypeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您曾购买过该作品部分章节，继续按章订阅还是购买整本作品？");
        builder.setNegativeButton("按章购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shushouye", "xiazai"));
                ChapterDownloadActivity.startActivity(mContext, bookId, title);
                dialog.dismiss();
            }
        });


        builder.setPositiveButton("全本购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                oneBookBuyDilog();
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shelving comes first, and addBookshelf returns early when the book is already shelved. The
     * presenter then fetches the directory, and that result reaches showBookDirectory, which
     * queues the chapter downloads.
     */
    private void ToDownLoad() {
        addBookshelf();
        bookDetailPresenter.getBookDirectory(mBookDetail.data.id);
    }


    /**
     * The fullscreen window flag is set here, before the layout is inflated. configViews later
     * clears it again and switches to a layout-fullscreen decor with a light status bar, so
     * content draws under the status bar.
     */
    @Override
    public int getLayoutId() {
        isNeedSetStatusBar = false;
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_book_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * EventBus is unregistered before the superclass teardown so that no event handler runs
     * against a destroyed activity. The adapter's timers are cancelled last, and only when
     * showBookDetail created an adapter.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (bookDetailPresenter != null) {
            bookDetailPresenter.detachView();
        }
        if (mAdapter != null) mAdapter.cancelAllTimers();
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Registration here is paired with the unregister call in onDestroy.
     */
    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        uid = UserManager.getInstance().getUserLoginModel().data.uid;
    }


    private OnRefreshListener listener;

    @Override
    public void configViews() {
        //沉浸式状态栏
        decodeView = getWindow().getDecorView();

        StatusBarUtils.setStatusBarColor(this, 0);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        decodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils.setStatusBarLightMode(this, true);

        bookId = getIntent().getStringExtra(INTENT_ID);
        title = getIntent().getStringExtra(INTENT_TITLE);
        index = getIntent().getIntExtra(INTENT_INDEX, 0);
        isForTask = getIntent().getBooleanExtra(INTENT_TASK, false);
        // The post defers the spinner until the view is laid out. The isLoadFinish check keeps a
        // load that already finished from turning the spinner back on.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!isLoadFinish)
                    swipeRefreshLayout.setRefreshing(true);
            }
        });

        // The shelf label is set from the local database before any network data arrives.
        showShelfState();

        bookDetailPresenter.attachView(this);

        tv_title.setText("书籍详情");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        // On a pull after a detail has loaded, the current time is stored under TAG + "PAGE" +
        // bookId and this user's cached table of contents is dropped. That stored time is then
        // passed to getBookDetail. On the very first call mBookDetail is null, so whatever time
        // was stored earlier, or the default from getLong, is sent.
        listener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mBookDetail != null) {
                    ConfigPreferences.getInstance().putLong(TAG + "PAGE" + bookId, System.currentTimeMillis());
                    UserLoginModel model = UserManager.getInstance().getUserLoginModel();
                    String cacheKey = BookTocCache.buildKey("book-toc", bookId, "chapters" + model.data.uid);
                    ACache.get(mContext).remove(cacheKey);
                }
                bookDetailPresenter.getBookDetail(bookId, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + bookId));
            }
        };

        swipeRefreshLayout.setOnRefreshListener(listener);

        // Calling the listener directly performs the initial load through the same path as a
        // pull-to-refresh.
        listener.onRefresh();
    }

    /**
     * RecyclerView全局滑动距离
     *
     * @return 全局滑动距离
     */
    public int getScollYDistance() {
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition(); //获得当前第一个item的位置
        if (position == -1) {
            return 0;
        }
        //获取可视的第一个view
        View firstVisibleItemView = manager.findViewByPosition(position);
        return (position * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop());
    }

    private void showShelfState() {
        if (theBookIsShelf() > 0) {
            tv_add_bookshelf.setText("已在书架");
            tv_add_bookshelf.setTextColor(Color.GRAY);
        } else {
            tv_add_bookshelf.setText("加入书架");
        }
    }

    /**
     * Returns 1 when the book counts as shelved and 0 otherwise. The id "1" always counts. A
     * non-numeric id returns 0 before any query runs. Otherwise the single shelf row for the id
     * must have data_type 2 or 5, the type that onFinishAddBookshelf writes.
     */
    private int theBookIsShelf() {
        int ret = 0;
        if ("1".equals(bookId)) {
            ret = 1;
        } else {
            long bookIdV;
            try {
                bookIdV = Long.valueOf(bookId.trim());
            } catch (Exception e) {
                return ret;
            }
            // unique() expects at most one row per book id. onFinishAddBookshelf keeps it that way
            // by deleting any existing row before inserting.
            BookShelf book = getBookshelfDao().queryBuilder()
                    .where(BookShelfDao.Properties.Bookid.eq(bookIdV))
                    .unique();
            if (book != null) {
                int data_type = book.getData_type();
                if (data_type == 2 || data_type == 5) {
                    ret = 1;
                }
            }
        }

        return ret;
    }


    public void showVoteRewardPopWindow() {
        new RewardPopWindow(this, Long.parseLong(bookId)).show();
    }

    /**
     * A null result leaves the screen unchanged. Otherwise it stores the detail, records the open
     * history once, rebuilds the adapter and the download label, and shows or clears the benefit
     * package depending on whether fuli_info carries any horn ids.
     */
    @Override
    public void showBookDetail(BookDetail bookDetail) {
        if (bookDetail != null) {
            tv_title.setText(bookDetail.data.book_name);
            StatisticsTracker.getInstance().logScreenView(this, bookDetail.data);
            mBookDetail = bookDetail;
            title = mBookDetail.data.book_name;
            if (!isInsertDb) {
                insertDB(bookId, bookDetail.data.book_name);
            }
            mAdapter = new BookDetailRecyclerViewAdapter(mContext, bookDetail);
            mRecyclerView.setAdapter(mAdapter);
            setDownLoadBtnStatus();

            if (mBookDetail.fuli_info != null && mBookDetail.fuli_info.horn_id != null) {
                if (mBookDetail.fuli_info.horn_id.size() > 0) {
                    // The BenefitPackage is created lazily and reused across reloads. An absent or
                    // empty horn_id list clears an existing one and creates nothing.
                    if (this.benefitPackage == null) {
                        this.benefitPackage = new BenefitPackage(this);
                    }
                    this.benefitPackage.setData(1, this.bookId, mBookDetail.fuli_info.horn_id);
                } else if (this.benefitPackage != null) {
                    this.benefitPackage.clear();
                }
            } else if (this.benefitPackage != null) {
                this.benefitPackage.clear();
            }
        }
    }

    /**
     * Books without whole-book pricing, and paid books viewed with no logged-in uid, always show
     * an enabled "下载". Only a logged-in paid view checks local files.
     */
    private void setDownLoadBtnStatus(){
        if (mBookDetail.data.onebook != null) {//付费图书
            if(uid<=0){
                tv_download.setText("下载");
                tv_download.setEnabled(true);
            }else {
                checkOneBookLoaclStatus();
            }
        } else {//免费图书
            tv_download.setText("下载");
            tv_download.setEnabled(true);
        }
    }
    /**
     * Jingpin books that the user neither subscribes to monthly (is_member 1) nor owns whole
     * return "下载" immediately. Every other case counts the files in the book's local folder on an
     * IO thread and sets the label on the main thread.
     */
    public void checkOneBookLoaclStatus() {
        if(mBookDetail.data.is_jingpin.equals("Y")){
            if(mBookDetail.data.is_member!=1){
                if(mBookDetail.data.is_buy_onebook!=1){
                    tv_download.setText("下载");
                    tv_download.setEnabled(true);
                    return;
                }
            }
        }
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    String filePath = Constants.bookDirPath + mBookDetail.data.id + File.separator;
                    File file = new File(filePath);
                    // The count of files in the book's folder is treated as the number of
                    // downloaded chapters and compared against chapter_total below.
                    subscriber.onNext(FileUtils2.getFileCount(file));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Integer integer) {
                    // Up to 50 chapters, the label reads "已下载" and the button is disabled only
                    // once the downloaded count reaches the total. For example, 40 of 40 shows
                    // "已下载" and 39 of 40 shows "免费下载".
                    if (mBookDetail.data.chapter_total <= 50) {//50章以内
                        if (mBookDetail.data.is_jingpin.equals("Y")) {//是精品图书
                            if (mBookDetail.data.is_member==1) {//是否包月
                                if (integer >= mBookDetail.data.chapter_total) {//已下载的章节大于等于总章节
                                    tv_download.setText("已下载");
                                    tv_download.setEnabled(false);
                                } else {
                                    tv_download.setText("免费下载");
                                    tv_download.setEnabled(true);
                                }
                            } else {//非包月
                                if (mBookDetail.data.is_buy_onebook == 1) {//是否全本购买
                                    if (integer >= mBookDetail.data.chapter_total) {//已下载的章节大于等于总章节
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    } else {
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    }
                                }else {
                                    tv_download.setText("下载");
                                    tv_download.setEnabled(true);
                                }
                            }

                        } else {//非精品
                            if (mBookDetail.data.is_member==0) {//非包月
                                if (mBookDetail.data.is_buy_onebook == 1) {//是否全本购买
                                    if (integer >= mBookDetail.data.chapter_total) {//已下载的章节大于等于总章节
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    } else {
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    }
                                }else {
                                    tv_download.setText("下载");
                                    tv_download.setEnabled(true);
                                }

                            } else {
                                if (integer >= mBookDetail.data.chapter_total) {//已下载的章节大于等于总章节
                                    tv_download.setText("已下载");
                                    tv_download.setEnabled(false);
                                } else {
                                    tv_download.setText("免费下载");
                                    tv_download.setEnabled(true);
                                }
                            }
                        }
                    } else {//50章以上
                        // Because the outer test already excludes 50, this branch covers totals of
                        // 51 to 200. It treats the book as downloaded once at most 10 chapters
                        // remain. For example, a total of 120 with 105 files gives 105 < 110, so
                        // the label is "免费下载", while 110 files gives "已下载".
                        if (mBookDetail.data.chapter_total >= 50 && mBookDetail.data.chapter_total <= 200) {//50-200章节数
                            if (mBookDetail.data.is_jingpin.equals("Y")) {//是精品图书
                                if(mBookDetail.data.is_member==1){
                                    if (integer < mBookDetail.data.chapter_total &&integer < (mBookDetail.data.chapter_total - 10)) {//下载数小于总章节数
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    } else {
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    }
                                }else {
                                    if(mBookDetail.data.is_buy_onebook==1){//是否全本购买
                                        if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 10)) {//下载数小于总章节数
                                            tv_download.setText("免费下载");
                                            tv_download.setEnabled(true);
                                        } else {
                                            tv_download.setText("已下载");
                                            tv_download.setEnabled(false);
                                        }
                                    }else {
                                        tv_download.setText("下载");
                                        tv_download.setEnabled(true);
                                    }

                                }

                            } else {//普通书籍
                                if(mBookDetail.data.is_member==0){
                                    if(mBookDetail.data.is_buy_onebook==1){//是否全本购买
                                        if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 10)) {//下载数小于总章节数
                                            tv_download.setText("免费下载");
                                            tv_download.setEnabled(true);
                                        } else {
                                            tv_download.setText("已下载");
                                            tv_download.setEnabled(false);
                                        }
                                    }else {
                                        tv_download.setText("下载");
                                        tv_download.setEnabled(true);
                                    }

                                }else {
                                    if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 10)) {//下载数小于总章节数
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    } else {
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    }
                                }

                            }

                        } else {
                            // Totals above 200 use a margin of 15. For example, a total of 300
                            // shows "免费下载" up to 284 files and "已下载" from 285.
                            if (mBookDetail.data.is_jingpin.equals("Y")) {//是精品图书
                                if(mBookDetail.data.is_member==1){
                                    if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 15)) {//下载数小于总章节数
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    } else {
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    }
                                }else {
                                    if(mBookDetail.data.is_buy_onebook==1){//是否全本购买
                                        if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 15)) {//下载数小于总章节数
                                            tv_download.setText("免费下载");
                                            tv_download.setEnabled(true);
                                        } else {
                                            tv_download.setText("已下载");
                                            tv_download.setEnabled(false);
                                        }
                                    }else {
                                        tv_download.setText("下载");
                                        tv_download.setEnabled(true);
                                    }
                                }

                            } else {//非精品图书
                                if(mBookDetail.data.is_member==0){
                                    if(mBookDetail.data.is_buy_onebook==1){//是否全本购买
                                        if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 15)) {//下载数小于总章节数
                                            tv_download.setText("免费下载");
                                            tv_download.setEnabled(true);
                                        } else {
                                            tv_download.setText("已下载");
                                            tv_download.setEnabled(false);
                                        }
                                    }else {
                                        tv_download.setText("下载");
                                        tv_download.setEnabled(true);
                                    }
                                }else {
                                    if (integer < mBookDetail.data.chapter_total&&integer < (mBookDetail.data.chapter_total - 15)) {//下载数小于总章节数
                                        tv_download.setText("免费下载");
                                        tv_download.setEnabled(true);
                                    } else {
                                        tv_download.setText("已下载");
                                        tv_download.setEnabled(false);
                                    }
                                }

                            }
                        }
                    }
            }
        });
    }



    /**
     * Runs after the presenter confirms the add. It replaces any local row for this book with a
     * fresh one at chapter 0 and progress 0, with data_type 5, so theBookIsShelf then reports the
     * book as shelved.
     */
    @Override
    public void onFinishAddBookshelf() {
        tv_add_bookshelf.setText("已在书架");
        tv_add_bookshelf.setTextColor(Color.GRAY);
        BookShelf b = getBookshelfDao().queryBuilder().where(BookShelfDao.Properties.Bookid.eq(Long.parseLong(bookId))).unique();
        if (b != null) getBookshelfDao().deleteByKey(b.getId());
        BookShelf bookShelf = new BookShelf();
        bookShelf.setId(null);
        bookShelf.setBookid(Long.parseLong(bookId));
        bookShelf.setBookname(mBookDetail.data.book_name);
        bookShelf.setAuthor(mBookDetail.data.author_name);
        bookShelf.setCover(mBookDetail.data.cover);
        bookShelf.setLastReaderTime(System.currentTimeMillis());
        bookShelf.setChapterid(0L);
        bookShelf.setLastReadChapteridName("第1章");
        bookShelf.setProgress(0);
        bookShelf.setAddShelfTime(System.currentTimeMillis());
        bookShelf.setLastUpdateChatperId(mBookDetail.data.last_update_chapter_id);
        bookShelf.setLastUpdateChatperName(mBookDetail.data.last_update_chapter_name);
        bookShelf.setIsLocalBook(false);
        bookShelf.setFilePath("");
        bookShelf.setUpdate(false);
        bookShelf.setIntro(mBookDetail.data.intro);
        bookShelf.setUid(UserManager.getInstance().getUserLoginModel().data.uid + "");
        bookShelf.setCategory1(mBookDetail.data.category_1 + "");
        bookShelf.setCategory1_name(mBookDetail.data.category_name_1);
        bookShelf.setCategory2(mBookDetail.data.category_2 + "");
        bookShelf.setCategory2_name(mBookDetail.data.category_name_2);
        bookShelf.setComefrom("user");
        bookShelf.setData_type(5);
        bookShelf.setAd_url("");
        bookShelf.setAd_type(0);
        bookShelf.setSet_top_time(0L);
        bookShelf.setPriority(5);
        bookShelf.setLast_update_chapter_time(mBookDetail.data.last_update_chapter_date);
        bookShelf.setBook_status(mBookDetail.data.book_status);
        getBookshelfDao().insert(bookShelf);
        StatisticsTracker.getInstance().trackEvent("BOOKDETAIL_ADD_BOOKSHELF", bookId);
        // This also triggers refreshBookshelf on this screen, which calls showShelfState again.
        EventBus.getDefault().post(new RefreshBookshelfEvent("fresh"));
        MessageUtils.showMessageForActivity(TAG, "书架添加成功");
    }


    @Override
    public void onFinishdeleteBookshelf() {
    }


    /**
     * Ignored unless the directory has at least one volume. Each chapter gets a status entry in
     * the shared downloadStatusMap, created at 0 if absent, and its own ChapterDownloadService
     * start. lastChapterIdMap then records the id of the last chapter visited in volume order.
     */
    @Override
    public void showBookDirectory(BookDirectoryList bookDirectoryList) {
        if (bookDirectoryList != null && bookDirectoryList.data != null && bookDirectoryList.data.volumes != null && bookDirectoryList.data.volumes.size() > 0) {
            Map<String, HashMap<String, Integer>> bookMap = ReaderApplication.getInstance().downloadStatusMap;
            if (!bookMap.containsKey("" + bookId)) {
                bookMap.put("" + bookId, new HashMap<String, Integer>());
            }
            HashMap<String, Integer> chapterMap = bookMap.get("" + bookId);
            long chaperMaxId = 0;
            for (int i = 0; i < bookDirectoryList.data.volumes.size(); i++) {
                BookDirectoryList.Volume volume = bookDirectoryList.data.volumes.get(i);
                for (BookDirectoryList.Chatper chatper : volume.chapters) {
                    if (!chapterMap.containsKey("" + chatper.id)) {
                        chapterMap.put("" + chatper.id, 0);
                    }
                    Intent intent = new Intent(mContext, ChapterDownloadService.class);
                    intent.putExtra("BOOK_DETAIL", Long.parseLong(bookId));
                    intent.putExtra("CHAPTER_ID", chatper.id);
                    intent.putExtra("BOOK_NAME", mBookDetail.data.book_name);
                    intent.putExtra("download_type", 1);
                    startService(intent);
                    chaperMaxId = chatper.id;
                }
            }
            ReaderApplication.getInstance().lastChapterIdMap.put("" + bookId, chaperMaxId);
        }
    }


    /**
     * A true state means the book is already bought, so the download starts. Otherwise a purchase
     * dialog shows the whole-book price and the balance. The balance is refreshed from
     * MainActivity only when account info exists, and otherwise keeps its last value, which starts
     * at 0.
     */
    @Override
    public void showBookBuyStatus(BookBuyStatusData bookBuyStatusData) {
        if (bookBuyStatusData != null) {
            if (bookBuyStatusData.data.state) {
                ToDownLoad();
            } else {
                if (MainActivity.sAcountInfoResult != null)
                    balance = MainActivity.sAcountInfoResult.data.account.balance;
                Spanned title1 = Html.fromHtml("<font color=\"#000000\">" + "购买本书共需支付</font>: <font color=\"#f36421\">" + mBookDetail.data.onebook.kb + "K币</font>" + "<br/>请选择支付方式");

                Spanned message = Html.fromHtml("<font color=\"#000000\">" + "K币支付（余额</font>: <font color=\"#f36421\">" + balance + "K币</font>" + "）");

                new BuyBookDialog.BuyBookBuilder(mContext).
                        setTitle(title1).
                        setConfirmButton(message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // When the balance is below the price, a confirm dialog is shown
                                // whose two listeners do nothing. Otherwise the progress dialog
                                // appears, and the purchase result arrives in
                                // subscribeForSingleBookData.
                                if (balance < mBookDetail.data.onebook.kb) {
                                    DialogUtils.showConfirmDialog(mContext, "余额不足", "您购买的书籍售价" + mBookDetail.data.onebook.kb + "K币，当前可用余额" + balance + "K币，是否去充值？", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, "去充值", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                } else {
                                    showDialog();
                                    bookDetailPresenter.subscribeForSingleBook(Long.valueOf(bookId));
                                }
                            }
                        }).
                        setCancelButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).
                        build().
                        show();
            }
        }
    }



    /**
     * Builds the whole-book purchase dialog. The title is the price in accent colour, with a
     * prefix when is_sale is 1 or, for jingpin books, when is_member is 2 or 3. When a prefix
     * applies, the old price is added as the dialog message.
     */
    public void oneBookBuyDilog() {
        BookDetail.DataBean.OneBookBean oneBookBean=  mBookDetail.data.onebook;
        if (MainActivity.sAcountInfoResult != null)
            balance = MainActivity.sAcountInfoResult.data.account.balance;

        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"#f36421\">");
        if (oneBookBean != null) {
            if (oneBookBean.is_sale == 1) {
                sb.append("限时特惠：");
            } else if ("Y".equals(mBookDetail.data.is_jingpin)) {
                switch (mBookDetail.data.is_member) {
                    case 2:
                        sb.append("初心优惠：");
                        break;
                    case 3:
                        sb.append("包月优惠：");
                        break;
                }
            } else {
                switch (mBookDetail.data.is_member) {
                    case 2:
                        break;
                    case 3:
                        break;
                }
            }
        }
        sb.append(oneBookBean.kb);
        sb.append("K币</font>  ");

        Spanned title1 = Html.fromHtml(sb.toString());

        Spanned message = Html.fromHtml(balance + "K币");

        BuyBookDialog.BuyBookBuilder buyBookDialogBuilder = new BuyBookDialog.BuyBookBuilder(mContext).
                setTitle(title1).
                setConfirmButton(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (balance < mBookDetail.data.onebook.kb) {
                            DialogUtils.showConfirmDialog(mContext, "余额不足", "您购买的书籍售价" + oneBookBean.kb + "K币，当前可用余额" + balance + "K币，是否去充值？", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }, "去充值", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        } else {
                            showDialog();
                            bookDetailPresenter.subscribeForSingleBook(Long.valueOf(bookId));
                        }
                    }
                }).
                setCancelButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        if (oneBookBean != null) {
            // A message is added only for a sale or a "优惠" prefix. For example, is_sale 0, jingpin
            // "Y" and is_member 3 give the prefix "包月优惠：", so oldkb is shown.
            if (oneBookBean.is_sale == 1 || sb.toString().contains("优惠")) {
                buyBookDialogBuilder.setMessage(oneBookBean.oldkb + "K币");
            }
        }
        buyBookDialogBuilder.build().show();
    }

    /**
     * Always dismisses the progress dialog opened before the purchase request. Only a status code
     * of 0 proceeds to shelving and downloading.
     */
    @Override
    public void subscribeForSingleBookData(BaseBean baseBean) {
        dismissDialog();
        if (baseBean.status.code == 0) {
            ToDownLoad();
        }
    }

    /**
     * mAdapter is created only in showBookDetail, so this relies on a detail having been shown
     * first.
     */
    @Override
    public void showPlanningRank(PlanningRankData mPlanningRankData) {
        mAdapter.setPlanningRankData(mPlanningRankData);

    }


    /**
     * Shows progress for this book as the share of its downloadStatusMap entries whose value is 1.
     * For example, 3 of 4 gives "75.00%". When the map has no entry for this book but the event
     * carries this book's id, the label becomes "已下载".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BookDetailsDownloadSuccessEvent(BookDetailsDownloadSuccessEvent Event) {
        Map<String, HashMap<String, Integer>> bookMap = ReaderApplication.getInstance().downloadStatusMap;
        int downnum = 0;
        DecimalFormat format;
        if (bookMap.containsKey("" + bookId)) {
            HashMap<String, Integer> downData = bookMap.get("" + bookId);
            for (String s : downData.keySet()) {
                if (downData.get(s) == 1) {
                    downnum++;
                }
            }
            format = new DecimalFormat();
            format.applyPattern("0.00%");
            double d = downnum / (double) (downData.size());
            tv_download.setText(format.format(d));
        }

        if (!bookMap.containsKey("" + bookId) && bookId.equals("" + Event.bookId)) {
            tv_download.setText("已下载");
        }

    }

    //加载错误
    @Override
    public void showError(Exception e) {
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
        if (mBookDetail == null) {
            // The error layout is inflated only when the container is still empty, so repeated
            // failures reuse one view and one retry listener.
            if (mErrorView.getChildCount() == 0) {
                LayoutInflater.from(mContext).inflate(R.layout.common_net_error_view, mErrorView);
                View tv_retry = mErrorView.findViewById(R.id.tv_retry);
                ClickUtils.setOnClick(tv_retry, v -> bookDetailPresenter.getBookDetail(bookId, ConfigPreferences.getInstance().getLong(TAG + "PAGE")));
            }
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void complete() {
        // Hiding the error view here restores the content after a successful retry.
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Fired by onFinishAddBookshelf and by any other poster of RefreshBookshelfEvent, so the label
     * follows shelf changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookshelf(RefreshBookshelfEvent event) {
        showShelfState();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BookDetailsDashangEvent event) {
        // Type 2 opens the reward window. Type 4 reads uid again and reloads
        // the detail. Other types are ignored.
        switch (event.getType()) {
            case 2:
                showVoteRewardPopWindow();
                break;
            case 4:
                uid = UserManager.getInstance().getUserLoginModel().data.uid;
                bookDetailPresenter.getBookDetail(bookId, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + bookId));
                break;
        }
    }
    /**
     * uid is read again before the reload so that setDownLoadBtnStatus evaluates the new
     * subscription state for the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successSubscribe(SuccessSubscribeEvent event) {
        uid = UserManager.getInstance().getUserLoginModel().data.uid;
        bookDetailPresenter.getBookDetail(bookId, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + bookId));
    }

    /**
     * Reloads the detail with the stored page time after a login ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEndFinish(LoginEndEvent event) {
        bookDetailPresenter.getBookDetail(bookId, ConfigPreferences.getInstance().getLong(TAG + "PAGE" + bookId));
    }


}
